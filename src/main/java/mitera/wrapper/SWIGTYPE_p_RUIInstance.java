/*
 * Opaque holder for a native instance address, which every rui* call unwraps through getCPtr.
 */
package mitera.wrapper;

public class SWIGTYPE_p_RUIInstance {
  private long swigCPtr;

  protected SWIGTYPE_p_RUIInstance(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_RUIInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
