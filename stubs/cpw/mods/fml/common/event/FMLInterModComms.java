// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

/** Keeps the messages mods send to each other; the receiver fetches them by its mod id. */
public class FMLInterModComms {
    public static class IMCMessage {
        public final String sender;
        public final String receiver;
        public final String key;
        private final String value;

        IMCMessage(String sender, String receiver, String key, String value) {
            this.sender = sender;
            this.receiver = receiver;
            this.key = key;
            this.value = value;
        }

        public String getStringValue() { return value; }
    }

    private static final List<IMCMessage> messages = new ArrayList<IMCMessage>();

    public static boolean sendMessage(String modId, String key, String value) {
        messages.add(new IMCMessage(cpw.mods.fml.common.Loader.instance().activeModId(), modId, key, value));
        return true;
    }

    /** Takes and returns the messages waiting for the given mod. */
    public static List<IMCMessage> fetchMessages(String modId) {
        List<IMCMessage> out = new ArrayList<IMCMessage>();
        for (int i = 0; i < messages.size(); i++)
            if (messages.get(i).receiver.equals(modId)) out.add(messages.remove(i--));
        return out;
    }
}
