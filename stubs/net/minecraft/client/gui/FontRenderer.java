// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Draws nothing; measures every character as 6 pixels wide. */
public class FontRenderer {
    public Random field_78289_c = new Random();

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return x + func_78256_a(text) + 1;
    }

    /** Splits text into lines no wider than width, breaking at spaces where it can. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (String part : text.split("\n", -1)) {
            String line = "";
            for (String word : part.split(" ", -1)) {
                String next = line.isEmpty() ? word : line + " " + word;
                // A word wider than width stays whole here; Minecraft splits it.
                if (!line.isEmpty() && func_78256_a(next) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = next;
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
