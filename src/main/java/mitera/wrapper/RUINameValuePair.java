/*
 * Java handle on a native name/value record that is filled through its two setters and passed to
 * mitera.ruiTrackEventCustom, where the tests see it delivered as name=value.
 */
package mitera.wrapper;

public class RUINameValuePair {
  private long swigCPtr;

  protected RUINameValuePair(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RUINameValuePair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void setName(String value) {
    miteraJNI.RUINameValuePair_name_set(swigCPtr, this, value);
  }

  public void setValue(String value) {
    miteraJNI.RUINameValuePair_value_set(swigCPtr, this, value);
  }

  public RUINameValuePair() {
    this(miteraJNI.new_RUINameValuePair(), true);
  }
}
