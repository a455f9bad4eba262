/*
 * Drives one native instance through its lifecycle and prints the status of each call as a signed
 * int. The order follows what the native side accepts: config before the product setter, start
 * before the session and events, then sync, stop and destroy. The tests show other setters
 * returning 2 when called before config, and tracking returning 2 before start.
 */
package mitera.wrapper;

/**
 * Runs one usage session through the wrapper, delivering to the file named by the first argument,
 * and prints each call's status code.
 */
public class Example
{
    static void print(String call, SWIGTYPE_p_int32_t status)
    {
        // Utils.getValue reads the status cell through the int accessor, so a code such as 0
        // prints as plain decimal.
        System.out.println(call + ": " + Utils.getValue(status));
    }

    public static void main(String[] args)
    {
        // Every later call takes this handle as its first argument, so it has to be created first.
        SWIGTYPE_p_RUIInstance rui = mitera.ruiCreateInstance(false);
        // args[0] is the delivery path, and a missing argument ends the run here. retcode has to
        // be a cell address, so a new cell holding 0 is allocated for it.
        print("ruiCreateConfig", mitera.ruiCreateConfig(rui, "example", "key", "server", "", Utils.newInt32Pointer(0), args[0], false, false));
        print("ruiSetProductData", mitera.ruiSetProductData(rui, "1", "Example", "EX", "demo"));
        print("ruiStartSDK", mitera.ruiStartSDK(rui));
        print("ruiStartSession", mitera.ruiStartSession(rui, "session"));
        print("ruiTrackEvent", mitera.ruiTrackEvent(rui, "open", "file", "session"));
        print("ruiTrackEventNumeric", mitera.ruiTrackEventNumeric(rui, "size", "file", 42, "session"));
        print("ruiSync", mitera.ruiSync(rui, false));
        print("ruiStopSession", mitera.ruiStopSession(rui, "session"));
        // ruiStopSDK also takes its integer by address, so a second new cell holding 0 is passed.
        print("ruiStopSDK", mitera.ruiStopSDK(rui, Utils.newInt32Pointer(0)));
        print("ruiDestroyInstance", mitera.ruiDestroyInstance(rui));
    }
}
