/*
 * Static facade over miteraJNI for int cells and for the rui* calls on an instance handle. The
 * class keeps no Java state; all of it lives behind the handle. A handle from ruiCreateInstance
 * goes through ruiCreateConfig, then the product and license setters, ruiStartSDK, sessions and
 * tracking calls, ruiSync, ruiStopSDK and ruiDestroyInstance. Across these steps miteraTest sees
 * ruiGetState report 0, 1, 2 and 3. Each rui* result is a long wrapped as an int32 cell address,
 * which callers read with Utils.getValue.
 */
package mitera.wrapper;

/**
 * Each method unwraps its pointer arguments to raw addresses with getCPtr, forwards them to
 * miteraJNI, and wraps the native result again.
 */
public class mitera implements miteraConstants {
  /**
   * A zero address from the native side becomes null, so callers must check the result before
   * passing it on.
   */
  public static SWIGTYPE_p_int new_intp() {
    long cPtr = miteraJNI.new_intp();
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  /**
   * Allocates a cell that already holds value. The test copies 7, adds one through intp_assign and
   * reads 8. As with new_intp, a zero address gives null.
   */
  public static SWIGTYPE_p_int copy_intp(int value) {
    long cPtr = miteraJNI.copy_intp(value);
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  /**
   * Nothing here clears the wrapper after the native delete. It must not be handed to intp_assign
   * or intp_value afterwards.
   */
  public static void delete_intp(SWIGTYPE_p_int obj) {
    miteraJNI.delete_intp(SWIGTYPE_p_int.getCPtr(obj));
  }

  /**
   * Utils routes every assignValue overload through this write, whatever the wrapper type.
   */
  public static void intp_assign(SWIGTYPE_p_int obj, int value) {
    miteraJNI.intp_assign(SWIGTYPE_p_int.getCPtr(obj), value);
  }

  /**
   * The cell is read as a Java int. That is why a uint32 cell set from -1 reads back as -1 here.
   */
  public static int intp_value(SWIGTYPE_p_int obj) {
    return miteraJNI.intp_value(SWIGTYPE_p_int.getCPtr(obj));
  }

  /**
   * Returns null when the native side yields a zero handle. Every rui* call below takes this
   * handle as its first argument.
   */
  public static SWIGTYPE_p_RUIInstance ruiCreateInstance(boolean isDefault) {
    long cPtr = miteraJNI.ruiCreateInstance(isDefault);
    return (cPtr == 0) ? null : new SWIGTYPE_p_RUIInstance(cPtr, false);
  }

  /**
   * Unlike the creators above, status results are wrapped without a zero check, so these wrappers
   * are never null.
   */
  public static SWIGTYPE_p_int32_t ruiDestroyInstance(SWIGTYPE_p_RUIInstance rui) {
    // In miteraTest this returns 0 after ruiStopSDK, as the last step of the lifecycle.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiDestroyInstance(SWIGTYPE_p_RUIInstance.getCPtr(rui)), true);
  }

  /**
   * version receives a string address. The test points it at an 8-byte block, finds a nonzero
   * first character through it, and then hands that string to ruiFree.
   */
  public static SWIGTYPE_p_int32_t ruiGetSDKVersion(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_p_char version) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiGetSDKVersion(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_p_char.getCPtr(version)), true);
  }

  /**
   * Reports the lifecycle state, not an error. The tests read 0 before config, 1 after
   * ruiCreateConfig, 2 after ruiStartSDK and 3 after ruiStopSDK.
   */
  public static SWIGTYPE_p_int32_t ruiGetState(SWIGTYPE_p_RUIInstance rui) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiGetState(SWIGTYPE_p_RUIInstance.getCPtr(rui)), true);
  }

  /**
   * Both function pointers and the context pointer pp cross as bare addresses. Their wrapper
   * objects are not passed along, unlike the event objects in ruiTrackException.
   */
  public static SWIGTYPE_p_int32_t ruiSetReachOutHandler(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_f_p_void_p_q_const__char_p_q_const__char_int32_t_p_q_const__char_p_uint32_t__void pf, SWIGTYPE_p_f_p_void__void pff, SWIGTYPE_p_void pp) {
    // miteraTest passes three nulls, which cross as address 0, and expects 0 before any config.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetReachOutHandler(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_f_p_void_p_q_const__char_p_q_const__char_int32_t_p_q_const__char_p_uint32_t__void.getCPtr(pf), SWIGTYPE_p_f_p_void__void.getCPtr(pff), SWIGTYPE_p_void.getCPtr(pp)), true);
  }

  /**
   * retcode is passed by address, not by value. It has to point at a live cell, such as one from
   * Utils.newInt32Pointer.
   */
  public static SWIGTYPE_p_int32_t ruiCreateConfig(SWIGTYPE_p_RUIInstance rui, String app, String key, String server, String location, SWIGTYPE_p_int32_t retcode, String path, boolean flag, boolean debug) {
    // The test passes retcode 5 with flag true and debug false. The delivered config line records
    // them as 5, 1 and 0, with the empty location as an empty field.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiCreateConfig(SWIGTYPE_p_RUIInstance.getCPtr(rui), app, key, server, location, SWIGTYPE_p_int32_t.getCPtr(retcode), path, flag, debug), true);
  }

  /**
   * The port travels as a uint16 pointer. Utils.newUint16Pointer builds one from a Java int.
   */
  public static SWIGTYPE_p_int32_t ruiSetProxy(SWIGTYPE_p_RUIInstance rui, String server, SWIGTYPE_p_uint16_t port, String user, String pass) {
    // The tests pass a port cell holding 8080 and see 8080 in the delivered line.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProxy(SWIGTYPE_p_RUIInstance.getCPtr(rui), server, SWIGTYPE_p_uint16_t.getCPtr(port), user, pass), true);
  }

  /**
   * Setters like this one need a configured instance. The tests get 2 from ruiSetProductEdition
   * before ruiCreateConfig and 0 from this call after it.
   */
  public static SWIGTYPE_p_int32_t ruiSetProductData(SWIGTYPE_p_RUIInstance rui, String id, String name, String code, String category) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProductData(SWIGTYPE_p_RUIInstance.getCPtr(rui), id, name, code, category), true);
  }

  public static SWIGTYPE_p_int32_t ruiSetProductEdition(SWIGTYPE_p_RUIInstance rui, String edition) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProductEdition(SWIGTYPE_p_RUIInstance.getCPtr(rui), edition), true);
  }

  public static SWIGTYPE_p_int32_t ruiSetProductLanguage(SWIGTYPE_p_RUIInstance rui, String language) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProductLanguage(SWIGTYPE_p_RUIInstance.getCPtr(rui), language), true);
  }

  public static SWIGTYPE_p_int32_t ruiSetProductVersion(SWIGTYPE_p_RUIInstance rui, String version) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProductVersion(SWIGTYPE_p_RUIInstance.getCPtr(rui), version), true);
  }

  public static SWIGTYPE_p_int32_t ruiSetProductBuildNumber(SWIGTYPE_p_RUIInstance rui, String build) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetProductBuildNumber(SWIGTYPE_p_RUIInstance.getCPtr(rui), build), true);
  }

  /**
   * All five int32 arguments are addresses of cells, not plain numbers.
   */
  public static SWIGTYPE_p_int32_t ruiSetLicenseData(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_int32_t lt, SWIGTYPE_p_int32_t li, SWIGTYPE_p_int32_t ec, SWIGTYPE_p_int32_t ed, SWIGTYPE_p_int32_t el, String le) {
    // Example from the tests: one cell holding 1 is passed four times and a cell holding -2 is
    // passed last. The delivered line reads 1, 1, 1, 1, -2 and le.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetLicenseData(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_int32_t.getCPtr(lt), SWIGTYPE_p_int32_t.getCPtr(li), SWIGTYPE_p_int32_t.getCPtr(ec), SWIGTYPE_p_int32_t.getCPtr(ed), SWIGTYPE_p_int32_t.getCPtr(el), le), true);
  }

  /**
   * The property id is a uint32 pointer, which Utils.newUint32Pointer can build from an int.
   */
  public static SWIGTYPE_p_int32_t ruiSetCustomProperty(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_uint32_t id, String value) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetCustomProperty(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_uint32_t.getCPtr(id), value), true);
  }

  /**
   * Requires ruiCreateConfig first. A null handle crosses as address 0 and returns 1.
   */
  public static SWIGTYPE_p_int32_t ruiStartSDK(SWIGTYPE_p_RUIInstance rui) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiStartSDK(SWIGTYPE_p_RUIInstance.getCPtr(rui)), true);
  }

  /**
   * lt is passed by address, like the int32 arguments of ruiSetLicenseData.
   */
  public static SWIGTYPE_p_int32_t ruiStopSDK(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_int32_t lt) {
    // In the tests a stop after a sync appends its own line, carrying the cell's value 4.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiStopSDK(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_int32_t.getCPtr(lt)), true);
  }

  public static SWIGTYPE_p_int32_t ruiSync(SWIGTYPE_p_RUIInstance rui, boolean flag) {
    // Tracked events reach the file only when this runs. The file is still empty after
    // ruiTrackEvent, and ruiSync(true) writes the event and then logs itself as ruiSync followed
    // by 1.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSync(SWIGTYPE_p_RUIInstance.getCPtr(rui), flag), true);
  }

  /**
   * The tests get 0 for the id s but 1 for an empty id.
   */
  public static SWIGTYPE_p_int32_t ruiStartSession(SWIGTYPE_p_RUIInstance rui, String id) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiStartSession(SWIGTYPE_p_RUIInstance.getCPtr(rui), id), true);
  }

  public static SWIGTYPE_p_int32_t ruiStopSession(SWIGTYPE_p_RUIInstance rui, String id) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiStopSession(SWIGTYPE_p_RUIInstance.getCPtr(rui), id), true);
  }

  /**
   * The event object is passed along with its address, so it stays reachable on the Java side
   * until the native call returns.
   */
  public static SWIGTYPE_p_int32_t ruiTrackException(SWIGTYPE_p_RUIInstance rui, RUIExceptionEvent exc, String name) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTrackException(SWIGTYPE_p_RUIInstance.getCPtr(rui), RUIExceptionEvent.getCPtr(exc), exc, name), true);
  }

  /**
   * Returns 2 while the instance is only configured, 0 once it is started, and 3 after ruiOptOut.
   */
  public static SWIGTYPE_p_int32_t ruiTrackEvent(SWIGTYPE_p_RUIInstance rui, String name1, String name2, String name3) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTrackEvent(SWIGTYPE_p_RUIInstance.getCPtr(rui), name1, name2, name3), true);
  }

  /**
   * val crosses as a double, and 2.5 is delivered as 2.5.
   */
  public static SWIGTYPE_p_int32_t ruiTrackEventNumeric(SWIGTYPE_p_RUIInstance rui, String name1, String name2, double val, String name3) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTrackEventNumeric(SWIGTYPE_p_RUIInstance.getCPtr(rui), name1, name2, val, name3), true);
  }

  public static SWIGTYPE_p_int32_t ruiTrackEventText(SWIGTYPE_p_RUIInstance rui, String name1, String name2, String val, String name3) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTrackEventText(SWIGTYPE_p_RUIInstance.getCPtr(rui), name1, name2, val, name3), true);
  }

  /**
   * pair is passed together with its address for the same reason as in ruiTrackException. The
   * count travels by address rather than as a value.
   */
  public static SWIGTYPE_p_int32_t ruiTrackEventCustom(SWIGTYPE_p_RUIInstance rui, String name1, String name2, RUINameValuePair pair, SWIGTYPE_p_uint32_t count, String name3) {
    // With a count cell holding 1 and a single pair, the tests see the pair delivered as n=v.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTrackEventCustom(SWIGTYPE_p_RUIInstance.getCPtr(rui), name1, name2, RUINameValuePair.getCPtr(pair), pair, SWIGTYPE_p_uint32_t.getCPtr(count), name3), true);
  }

  /**
   * The tests get 0 while the delivery path is a writable file and 6 once a directory replaces it
   * at that path.
   */
  public static SWIGTYPE_p_int32_t ruiTestConnection(SWIGTYPE_p_RUIInstance rui) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiTestConnection(SWIGTYPE_p_RUIInstance.getCPtr(rui)), true);
  }

  /**
   * After this, tracking calls return 3, yet the opt-out itself is still delivered as a ruiOptOut
   * line.
   */
  public static SWIGTYPE_p_int32_t ruiOptOut(SWIGTYPE_p_RUIInstance rui) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiOptOut(SWIGTYPE_p_RUIInstance.getCPtr(rui)), true);
  }

  /**
   * msg is a pointer to a char pointer, so the native side can hand back a string address through
   * it.
   */
  public static SWIGTYPE_p_int32_t ruiCheckForReachOut(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_p_char msg, SWIGTYPE_p_int32_t lt, SWIGTYPE_p_int32_t li) {
    // With null handlers and a started instance, the tests get 5 from this call and from
    // ruiCheckForReachOutOfType.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiCheckForReachOut(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_p_char.getCPtr(msg), SWIGTYPE_p_int32_t.getCPtr(lt), SWIGTYPE_p_int32_t.getCPtr(li)), true);
  }

  public static SWIGTYPE_p_int32_t ruiCheckForReachOutOfType(SWIGTYPE_p_RUIInstance rui, SWIGTYPE_p_p_char msg, SWIGTYPE_p_int32_t lt, SWIGTYPE_p_int32_t li) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiCheckForReachOutOfType(SWIGTYPE_p_RUIInstance.getCPtr(rui), SWIGTYPE_p_p_char.getCPtr(msg), SWIGTYPE_p_int32_t.getCPtr(lt), SWIGTYPE_p_int32_t.getCPtr(li)), true);
  }

  /**
   * node has one more level of indirection than the other int32 arguments: it is a pointer to an
   * int32 pointer.
   */
  public static SWIGTYPE_p_int32_t ruiCheckLicenseKey(SWIGTYPE_p_RUIInstance rui, String key, SWIGTYPE_p_p_int32_t node) {
    // The tests get 4 for the key KEY with a null node, which crosses as address 0.
    // ruiSetLicenseKey returns the same.
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiCheckLicenseKey(SWIGTYPE_p_RUIInstance.getCPtr(rui), key, SWIGTYPE_p_p_int32_t.getCPtr(node)), true);
  }

  public static SWIGTYPE_p_int32_t ruiSetLicenseKey(SWIGTYPE_p_RUIInstance rui, String key, SWIGTYPE_p_p_int32_t node, String email) {
    return new SWIGTYPE_p_int32_t(miteraJNI.ruiSetLicenseKey(SWIGTYPE_p_RUIInstance.getCPtr(rui), key, SWIGTYPE_p_p_int32_t.getCPtr(node), email), true);
  }

  /**
   * Releases native memory such as the version string from ruiGetSDKVersion. No status comes back.
   */
  public static void ruiFree(SWIGTYPE_p_void ptr) {
    miteraJNI.ruiFree(SWIGTYPE_p_void.getCPtr(ptr));
  }

}
