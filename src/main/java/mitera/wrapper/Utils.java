/*
 * Detects the host platform once and gives the int32, uint32 and uint16 pointer types helpers to
 * allocate, read and write a value cell. These helpers rest only on mitera's int-cell calls. A
 * new*Pointer(int) call runs new_intp, rewraps the returned address as the wider type, and then
 * writes the value through intp_assign, converting back to an int view just for that write. No
 * state is shared apart from the four platform flags.
 */
package mitera.wrapper;

class Utils
{
    /**
     * Read once when the class loads. The property can be absent, so each flag below falls back to
     * false instead of throwing.
     */
    static String osName = System.getProperty("os.name");

    /**
     * These are case-sensitive prefix tests. The four prefixes exclude each other, so at most one
     * flag is true, and isUnix is set only when the name itself begins with "Unix".
     */
    public static boolean isWindows = osName != null && osName.startsWith("Windows");
    public static boolean isMac = osName != null && osName.startsWith("Mac");
    public static boolean isLinux = osName != null && osName.startsWith("Linux");
    public static boolean isUnix = osName != null && osName.startsWith("Unix");

    // The fixed-width pointer types share the native int pointer helpers, so they are rewrapped around the same address.
    public static SWIGTYPE_p_int asIntPointer(SWIGTYPE_p_int32_t p)
    {
        // getCPtr maps null to 0, so a null argument yields an int wrapper around address 0 rather
        // than null.
        return new SWIGTYPE_p_int(SWIGTYPE_p_int32_t.getCPtr(p), true);
    }

    public static SWIGTYPE_p_int32_t asInt32Pointer(SWIGTYPE_p_int p)
    {
        return new SWIGTYPE_p_int32_t(SWIGTYPE_p_int.getCPtr(p), true);
    }

    /**
     * Reads the cell through the int accessor, so the result is always a signed Java int.
     */
    public static int getValue(SWIGTYPE_p_int32_t p)
    {
        // Status wrappers returned by every rui* call are read here. For example, a successful
        // call reads as 0.
        return mitera.intp_value(asIntPointer(p));
    }

    public static SWIGTYPE_p_int32_t newInt32Pointer()
    {
        // new_intp returns null for a zero address. getCPtr then gives 0, so the result is a
        // wrapper around address 0, never null.
        return asInt32Pointer(mitera.new_intp());
    }

    public static void assignValue(SWIGTYPE_p_int32_t p, int value)
    {
        mitera.intp_assign(asIntPointer(p), value);
    }

    public static SWIGTYPE_p_int32_t newInt32Pointer(int value)
    {
        // The cell must be allocated before assignValue writes into it. The unsigned variants
        // below follow the same order.
        SWIGTYPE_p_int32_t p = newInt32Pointer();
        assignValue(p, value);
        return p;
    }

    public static SWIGTYPE_p_int asIntPointer(SWIGTYPE_p_uint32_t p)
    {
        return new SWIGTYPE_p_int(SWIGTYPE_p_uint32_t.getCPtr(p), true);
    }

    public static SWIGTYPE_p_uint32_t asUint32Pointer(SWIGTYPE_p_int p)
    {
        return new SWIGTYPE_p_uint32_t(SWIGTYPE_p_int.getCPtr(p), true);
    }

    public static SWIGTYPE_p_uint32_t newUint32Pointer()
    {
        // The cell is allocated as an int, the same size as the uint32 it stands for.
        return asUint32Pointer(mitera.new_intp());
    }

    /**
     * Java has no unsigned 32-bit type, so the value arrives as an int and is written unchanged
     * through the int helper.
     */
    public static void assignValue(SWIGTYPE_p_uint32_t p, int value)
    {
        // Example: -1 is stored with all 32 bits set. A native uint32 reader sees this as
        // 4294967295, the value miteraTest expects ruiSetCustomProperty to deliver.
        mitera.intp_assign(asIntPointer(p), value);
    }

    public static SWIGTYPE_p_uint32_t newUint32Pointer(int value)
    {
        SWIGTYPE_p_uint32_t p = newUint32Pointer();
        assignValue(p, value);
        return p;
    }

    public static SWIGTYPE_p_int asIntPointer(SWIGTYPE_p_uint16_t p)
    {
        return new SWIGTYPE_p_int(SWIGTYPE_p_uint16_t.getCPtr(p), true);
    }

    public static SWIGTYPE_p_uint16_t asUint16Pointer(SWIGTYPE_p_int p)
    {
        return new SWIGTYPE_p_uint16_t(SWIGTYPE_p_int.getCPtr(p), true);
    }

    public static SWIGTYPE_p_uint16_t newUint16Pointer()
    {
        return asUint16Pointer(mitera.new_intp());
    }

    public static void assignValue(SWIGTYPE_p_uint16_t p, int value)
    {
        // A full int is written through intp_assign. The test writes 9 this way and reads 9 back
        // through intp_value.
        mitera.intp_assign(asIntPointer(p), value);
    }

    public static SWIGTYPE_p_uint16_t newUint16Pointer(int value)
    {
        SWIGTYPE_p_uint16_t p = newUint16Pointer();
        assignValue(p, value);
        return p;
    }
}
