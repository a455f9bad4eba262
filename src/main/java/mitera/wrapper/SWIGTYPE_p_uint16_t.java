/*
 * Address of the port cell for ruiSetProxy, built from a Java int by Utils.newUint16Pointer.
 */
package mitera.wrapper;

public class SWIGTYPE_p_uint16_t {
  private long swigCPtr;

  protected SWIGTYPE_p_uint16_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_uint16_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
