// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps its boxes (x, y, z, width, height, depth), pose and children; draws nothing. */
public class ModelRenderer {
    /**
     * Unlike Minecraft's ModelRenderer, construction does not add the part to the model's part
     * list, and the boxes keep no texture offset.
     */
    public float field_78801_a;
    public float field_78799_b;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public boolean field_78809_i;
    public List<float[]> field_78804_l = new ArrayList<float[]>();
    public List field_78805_m;
    public String field_78802_n;
    private int textureOffsetX;
    private int textureOffsetY;

    public ModelRenderer(ModelBase model, String name) {
        field_78801_a = model.field_78090_t;
        field_78799_b = model.field_78089_u;
        field_78802_n = name;
    }

    public ModelRenderer(ModelBase model, int u, int v) {
        this(model, (String) null);
        func_78784_a(u, v);
    }

    /** Where the next boxes' texture starts. */
    public ModelRenderer func_78784_a(int u, int v) {
        textureOffsetX = u;
        textureOffsetY = v;
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        field_78804_l.add(new float[] {x, y, z, width, height, depth});
        return this;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) {
            field_78805_m = new ArrayList();
        }
        field_78805_m.add(child);
    }

    public void func_78785_a(float scale) {
    }
}
