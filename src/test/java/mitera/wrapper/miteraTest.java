/*
 * JUnit tests that drive the wrapper against the native library. They check status codes,
 * lifecycle states and the lines delivered to a temporary file. JUnit builds a new test object per
 * method, so every test gets its own instance and its own cell holding 1. config() creates the
 * file and configures the instance, started() also starts it, and delivers() syncs and compares
 * the file's tail. Slots for char pointers come from sun.misc.Unsafe, reached by reflection.
 */
package mitera.wrapper;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import sun.misc.Unsafe;

public class miteraTest {
  SWIGTYPE_p_RUIInstance rui = mitera.ruiCreateInstance(false);
  /**
   * Reused for several by-address arguments within one test; intCells overwrites it with -3.
   */
  SWIGTYPE_p_int32_t one = Utils.newInt32Pointer(1);
  File file;

  static int v(SWIGTYPE_p_int32_t status) {
    return Utils.getValue(status);
  }

  static Unsafe unsafe() throws Exception {
    // Unsafe is read from its private static field, so get is called with a null receiver.
    Field f = Unsafe.class.getDeclaredField("theUnsafe");
    f.setAccessible(true);
    return (Unsafe) f.get(null);
  }

  void config() throws Exception {
    // The temporary file serves as the delivery path and is removed when the JVM exits.
    file = File.createTempFile("events", ".txt");
    file.deleteOnExit();
    // retcode 5 and flag true are chosen so they appear as 5 and 1 in the delivered config line.
    assertEquals(0, v(mitera.ruiCreateConfig(rui, "app", "key", "server", "", Utils.newInt32Pointer(5), file.getPath(), true, false)));
  }

  void started() throws Exception {
    config();
    assertEquals(0, v(mitera.ruiStartSDK(rui)));
  }

  String read() throws Exception {
    return Files.readString(file.toPath());
  }

  // Starts the SDK where it is only configured, syncs, and checks the file's last lines.
  void delivers(String lines) throws Exception {
    // The status is not asserted, because delivers is reached both after config() and after
    // started().
    mitera.ruiStartSDK(rui);
    assertEquals(0, v(mitera.ruiSync(rui, true)));
    // The sync logs itself as ruiSync followed by 1, so the expected tail is the given lines plus
    // that entry. The file content serves as the failure message.
    assertTrue(read(), read().endsWith(lines + "ruiSync\t1\n"));
  }

  @Test public void intCells() {
    SWIGTYPE_p_int p = mitera.copy_intp(7);
    // Example: 7 is read, 1 is added and written back, and 8 is then read.
    mitera.intp_assign(p, mitera.intp_value(p) + 1);
    assertEquals(8, mitera.intp_value(p));
    mitera.delete_intp(p);
    Utils.assignValue(one, -3);
    assertEquals(-3, v(one));
    // -1 written through a uint32 wrapper reads back as -1 through the int view;
    // productAndLicenceData checks how the native side sees the same value.
    assertEquals(-1, mitera.intp_value(Utils.asIntPointer(Utils.newUint32Pointer(-1))));
    assertEquals(9, mitera.intp_value(Utils.asIntPointer(Utils.newUint16Pointer(9))));
    String os = System.getProperty("os.name");
    // Recomputes each prefix test from os.name, so the expected flags match whichever platform
    // runs the test.
    assertArrayEquals(new boolean[] {os.startsWith("Windows"), os.startsWith("Mac"), os.startsWith("Linux"), os.startsWith("Unix")},
        new boolean[] {Utils.isWindows, Utils.isMac, Utils.isLinux, Utils.isUnix});
  }

  @Test public void states() throws Exception {
    // The expected states run 0 before config, 1 after it, 2 after start and 3 after stop.
    assertEquals(0, v(mitera.ruiGetState(rui)));
    config();
    assertEquals(1, v(mitera.ruiGetState(rui)));
    assertEquals(0, v(mitera.ruiStartSDK(rui)));
    assertEquals(2, v(mitera.ruiGetState(rui)));
    assertEquals(0, v(mitera.ruiStopSDK(rui, one)));
    assertEquals(3, v(mitera.ruiGetState(rui)));
    assertEquals(0, v(mitera.ruiDestroyInstance(rui)));
  }

  @Test public void versionAndFree() throws Exception {
    Unsafe u = unsafe();
    // Eight bytes hold one pointer on a 64-bit platform, and ruiGetSDKVersion stores the string's
    // address there.
    long cell = u.allocateMemory(8);
    assertEquals(0, v(mitera.ruiGetSDKVersion(rui, new SWIGTYPE_p_p_char(cell, false))));
    // Follows the stored address and checks that the first character is not zero.
    assertNotEquals(0, u.getByte(u.getLong(cell)));
    // The string goes back through the library's ruiFree, and only then is the slot freed with
    // Unsafe.
    mitera.ruiFree(new SWIGTYPE_p_void(u.getLong(cell), false));
    u.freeMemory(cell);
  }

  @Test public void configAndProxy() throws Exception {
    config();
    assertEquals(0, v(mitera.ruiSetProxy(rui, "proxy", Utils.newUint16Pointer(8080), "user", "pass")));
    // The empty location shows as two adjacent tabs, and file contributes its path.
    delivers("ruiCreateConfig\tapp\tkey\tserver\t\t5\t" + file + "\t1\t0\nruiSetProxy\tproxy\t8080\tuser\tpass\n");
  }

  @Test public void productAndLicenceData() throws Exception {
    config();
    assertEquals(0, v(mitera.ruiSetProductData(rui, "id", "name", "code", "cat")));
    assertEquals(0, v(mitera.ruiSetLicenseData(rui, one, one, one, one, Utils.newInt32Pointer(-2), "le")));
    // Example: -1 in a uint32 cell is delivered as 4294967295, which is 2^32 - 1.
    assertEquals(0, v(mitera.ruiSetCustomProperty(rui, Utils.newUint32Pointer(-1), "v")));
    delivers("ruiSetProductData\tid\tname\tcode\tcat\nruiSetLicenseData\t1\t1\t1\t1\t-2\tle\nruiSetCustomProperty\t4294967295\tv\n");
  }

  @Test public void syncAndStopDeliver() throws Exception {
    started();
    mitera.ruiTrackEvent(rui, "e", "c", "s");
    // Tracking alone writes nothing; the event appears only after the sync inside delivers.
    assertEquals(0, file.length());
    delivers("ruiTrackEvent\te\tc\ts\n");
    assertEquals(0, v(mitera.ruiStopSDK(rui, Utils.newInt32Pointer(4))));
    // The stop line follows the sync entry and carries the cell's value 4.
    assertTrue(read().endsWith("ruiSync\t1\nruiStopSDK\t4\n"));
  }

  @Test public void sessions() throws Exception {
    started();
    assertEquals(0, v(mitera.ruiStartSession(rui, "s")));
    // An empty session id is refused with 1.
    assertEquals(1, v(mitera.ruiStartSession(rui, "")));
    assertEquals(0, v(mitera.ruiStopSession(rui, "s")));
    // The leading newline makes ruiStartSession match only at the start of a line.
    delivers("\nruiStartSession\ts\nruiStopSession\ts\n");
  }

  @Test public void events() throws Exception {
    started();
    RUINameValuePair pair = new RUINameValuePair();
    pair.setName("n");
    pair.setValue("v");
    assertEquals(0, v(mitera.ruiTrackEvent(rui, "e", "c", "s")));
    assertEquals(0, v(mitera.ruiTrackEventNumeric(rui, "e", "c", 2.5, "s")));
    assertEquals(0, v(mitera.ruiTrackEventText(rui, "e", "c", "t", "s")));
    // A count cell holding 1 goes with the single pair, which is delivered as n=v.
    assertEquals(0, v(mitera.ruiTrackEventCustom(rui, "e", "c", pair, Utils.newUint32Pointer(1), "s")));
    delivers("ruiTrackEvent\te\tc\ts\nruiTrackEventNumeric\te\tc\t2.5\ts\nruiTrackEventText\te\tc\tt\ts\nruiTrackEventCustom\te\tc\tn=v\ts\n");
  }

  @Test public void exception() throws Exception {
    started();
    RUIExceptionEvent event = new RUIExceptionEvent();
    event.setClassName("E");
    event.setMessage("m");
    event.setStackTrace("t");
    assertEquals(0, v(mitera.ruiTrackException(rui, event, "s")));
    delivers("ruiTrackException\tE\tm\tt\ts\n");
  }

  @Test public void connection() throws Exception {
    config();
    assertEquals(0, v(mitera.ruiTestConnection(rui)));
    file.delete();
    // Putting a directory at the configured path is what makes the second connection test return
    // 6.
    file.mkdir();
    assertEquals(6, v(mitera.ruiTestConnection(rui)));
  }

  @Test public void optOut() throws Exception {
    started();
    assertEquals(0, v(mitera.ruiOptOut(rui)));
    // An opted-out instance refuses tracking with 3, yet the opt-out line is still delivered.
    assertEquals(3, v(mitera.ruiTrackEvent(rui, "e", "c", "s")));
    delivers("\nruiOptOut\n");
  }

  @Test public void reachOut() throws Exception {
    // Set before config, with three nulls that cross as address 0.
    assertEquals(0, v(mitera.ruiSetReachOutHandler(rui, null, null, null)));
    started();
    // An 8-byte slot from Unsafe receives any message address.
    SWIGTYPE_p_p_char msg = new SWIGTYPE_p_p_char(unsafe().allocateMemory(8), false);
    // With null handlers installed, both check calls return 5.
    assertEquals(5, v(mitera.ruiCheckForReachOut(rui, msg, one, one)));
    assertEquals(5, v(mitera.ruiCheckForReachOutOfType(rui, msg, one, one)));
  }

  @Test public void licenceKeyRefused() {
    // A null node crosses as address 0, and both license-key calls refuse the key with 4.
    assertEquals(4, v(mitera.ruiCheckLicenseKey(rui, "KEY", null)));
    assertEquals(4, v(mitera.ruiSetLicenseKey(rui, "KEY", null, "me@example.org")));
  }

  @Test public void badArgumentsAndWrongState() throws Exception {
    // A null handle reaches native code as address 0 and returns 1.
    assertEquals(1, v(mitera.ruiStartSDK(null)));
    // Before config a product setter returns 2, and after config, tracking without a start returns
    // 2 as well.
    assertEquals(2, v(mitera.ruiSetProductEdition(rui, "pro")));
    config();
    assertEquals(2, v(mitera.ruiTrackEvent(rui, "e", "c", "s")));
  }
}
