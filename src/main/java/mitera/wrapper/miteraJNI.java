/*
 * Declares the native entry points that mitera calls. All of them are static, and pointers and
 * handles travel as raw long addresses. The static block loads the library named mitera from
 * java.library.path when the class is first initialised. If the library is absent, the first call
 * through mitera or Utils fails with UnsatisfiedLinkError.
 */
package mitera.wrapper;

public class miteraJNI {
  static {
    System.loadLibrary("mitera");
  }

  public final static native long new_intp();
  public final static native long copy_intp(int jarg1);
  public final static native void delete_intp(long jarg1);
  public final static native void intp_assign(long jarg1, int jarg2);
  public final static native int intp_value(long jarg1);
  public final static native long new_RUINameValuePair();
  /**
   * Record setters take the address together with the owning wrapper object, the same pairing used
   * by ruiTrackException and ruiTrackEventCustom below.
   */
  public final static native void RUINameValuePair_name_set(long jarg1, RUINameValuePair jarg1_, String jarg2);
  public final static native void RUINameValuePair_value_set(long jarg1, RUINameValuePair jarg1_, String jarg2);
  public final static native long new_RUIExceptionEvent();
  public final static native void RUIExceptionEvent_className_set(long jarg1, RUIExceptionEvent jarg1_, String jarg2);
  public final static native void RUIExceptionEvent_message_set(long jarg1, RUIExceptionEvent jarg1_, String jarg2);
  public final static native void RUIExceptionEvent_stackTrace_set(long jarg1, RUIExceptionEvent jarg1_, String jarg2);
  /**
   * Only this call returns an instance handle. mitera wraps it, or gives null for 0.
   */
  public final static native long ruiCreateInstance(boolean jarg1);
  /**
   * From here on, mitera wraps each long result as an int32 status address without checking it for
   * zero.
   */
  public final static native long ruiDestroyInstance(long jarg1);
  public final static native long ruiGetSDKVersion(long jarg1, long jarg2);
  public final static native long ruiGetState(long jarg1);
  /**
   * Handle, two function-pointer addresses and the context address, each 0 when mitera was given
   * null.
   */
  public final static native long ruiSetReachOutHandler(long jarg1, long jarg2, long jarg3, long jarg4);
  /**
   * jarg6 is the retcode cell address; the other arguments are plain Strings and booleans.
   */
  public final static native long ruiCreateConfig(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5, long jarg6, String jarg7, boolean jarg8, boolean jarg9);
  public final static native long ruiSetProxy(long jarg1, String jarg2, long jarg3, String jarg4, String jarg5);
  public final static native long ruiSetProductData(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  public final static native long ruiSetProductEdition(long jarg1, String jarg2);
  public final static native long ruiSetProductLanguage(long jarg1, String jarg2);
  public final static native long ruiSetProductVersion(long jarg1, String jarg2);
  public final static native long ruiSetProductBuildNumber(long jarg1, String jarg2);
  /**
   * jarg2 to jarg6 are five int32 cell addresses, followed by a String.
   */
  public final static native long ruiSetLicenseData(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, String jarg7);
  public final static native long ruiSetCustomProperty(long jarg1, long jarg2, String jarg3);
  public final static native long ruiStartSDK(long jarg1);
  public final static native long ruiStopSDK(long jarg1, long jarg2);
  public final static native long ruiSync(long jarg1, boolean jarg2);
  public final static native long ruiStartSession(long jarg1, String jarg2);
  public final static native long ruiStopSession(long jarg1, String jarg2);
  /**
   * jarg2 and jarg2_ are the same event record, once as an address and once as the Java object.
   */
  public final static native long ruiTrackException(long jarg1, long jarg2, RUIExceptionEvent jarg2_, String jarg3);
  public final static native long ruiTrackEvent(long jarg1, String jarg2, String jarg3, String jarg4);
  public final static native long ruiTrackEventNumeric(long jarg1, String jarg2, String jarg3, double jarg4, String jarg5);
  public final static native long ruiTrackEventText(long jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * jarg4 and jarg4_ are the pair's address and object, and jarg5 is the address of the count
   * cell.
   */
  public final static native long ruiTrackEventCustom(long jarg1, String jarg2, String jarg3, long jarg4, RUINameValuePair jarg4_, long jarg5, String jarg6);
  public final static native long ruiTestConnection(long jarg1);
  public final static native long ruiOptOut(long jarg1);
  public final static native long ruiCheckForReachOut(long jarg1, long jarg2, long jarg3, long jarg4);
  public final static native long ruiCheckForReachOutOfType(long jarg1, long jarg2, long jarg3, long jarg4);
  /**
   * jarg3 is a pointer-to-pointer address, the only double indirection among the int32 arguments.
   */
  public final static native long ruiCheckLicenseKey(long jarg1, String jarg2, long jarg3);
  public final static native long ruiSetLicenseKey(long jarg1, String jarg2, long jarg3, String jarg4);
  /**
   * Returns nothing, so mitera.ruiFree has no status to report.
   */
  public final static native void ruiFree(long jarg1);
}
