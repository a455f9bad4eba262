/*
 * Java handle on a native exception-event record. Its class name, message and stack trace are set
 * one by one, and the record is then passed to mitera.ruiTrackException, which delivers the three
 * fields in that order.
 */
package mitera.wrapper;

public class RUIExceptionEvent {
  private long swigCPtr;

  protected RUIExceptionEvent(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RUIExceptionEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void setClassName(String value) {
    miteraJNI.RUIExceptionEvent_className_set(swigCPtr, this, value);
  }

  public void setMessage(String value) {
    miteraJNI.RUIExceptionEvent_message_set(swigCPtr, this, value);
  }

  public void setStackTrace(String value) {
    miteraJNI.RUIExceptionEvent_stackTrace_set(swigCPtr, this, value);
  }

  public RUIExceptionEvent() {
    // Allocates the native record and keeps its address for every later setter and for getCPtr.
    this(miteraJNI.new_RUIExceptionEvent(), true);
  }
}
