// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public IAttribute func_111123_a() { return attribute; }
    public double func_111125_b() { return baseValue; }
    public void func_111128_a(double value) { baseValue = value; }
    /**
     * Modifiers are never applied; only the clamped base is returned.
     */
    public double func_111126_e() { return attribute.func_111109_a(baseValue); }
}
