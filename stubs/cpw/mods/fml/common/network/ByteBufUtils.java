// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    /**
     * This stub puts a 4-byte int length before the bytes, whereas FML writes the length as a
     * varint, so the encoded bytes differ.
     */
    public static void writeUTF8String(ByteBuf to, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        to.writeInt(b.length);
        to.writeBytes(b);
    }

    public static String readUTF8String(ByteBuf from) {
        byte[] b = new byte[from.readInt()];
        from.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** A tag as its length in bytes (-1 for null) followed by the tag. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        // The length prefix here is a 4-byte int, whereas FML writes a short length, with -1 for
        // null.
        if (tag == null) {
            to.writeInt(-1);
            return;
        }
        int at = to.writerIndex();
        to.writeInt(0);
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        to.setInt(at, to.writerIndex() - at - 4);
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        int length = from.readInt();
        if (length < 0) return null;
        try {
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from, length)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
