// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.gui;

/** Keeps text, focus and flags; typing edits the text; nothing is drawn. */
public class GuiTextField extends Gui {
    /**
     * Typing here only appends at the end or removes the last character, with no cursor, selection
     * or shortcut keys, which Minecraft's GuiTextField has.
     */
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private boolean focused;
    private boolean enabled = true;
    private boolean visible = true;
    private boolean background = true;
    private int disabledColor;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > 32 ? text.substring(0, 32) : text;
    }

    public String func_146179_b() {
        return text;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public void func_146184_c(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean func_146176_q() {
        return visible;
    }

    public void func_146189_e(boolean visible) {
        this.visible = visible;
    }

    public boolean func_146181_i() {
        return background;
    }

    public void func_146204_h(int color) {
        disabledColor = color;
    }

    /** Backspace (key 14) deletes the last character, printable characters are appended. */
    public boolean func_146201_a(char c, int key) {
        if (!focused || !enabled) {
            return false;
        }
        if (key == 14) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        if (c >= ' ' && c != 127) {
            func_146180_a(text + c);
            return true;
        }
        return false;
    }

    public void func_146192_a(int mouseX, int mouseY, int button) {
        focused = enabled && mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
    }

    public void func_146194_f() {
    }
}
