// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer;

/** Draws nothing; counts the vertices added since the last start. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    private int vertices;

    public void func_78382_b() {
        func_78371_b(7);
    }

    public void func_78371_b(int mode) {
        vertices = 0;
    }

    /** Returns the number of vertices drawn. */
    public int func_78381_a() {
        // Vertex count here; Minecraft returns bytes used, 32 per vertex.
        int n = vertices;
        vertices = 0;
        return n;
    }

    public void func_78377_a(double x, double y, double z) {
        vertices++;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices++;
    }

    public void func_78373_b(double x, double y, double z) {
    }

    public void func_78375_b(float x, float y, float z) {
    }

    public void func_78369_a(float r, float g, float b, float a) {
    }

    public void func_78370_a(int r, int g, int b, int a) {
    }

    public void func_78386_a(float r, float g, float b) {
    }

    public void func_78378_d(int rgb) {
    }

    public void func_78380_c(int brightness) {
    }
}
