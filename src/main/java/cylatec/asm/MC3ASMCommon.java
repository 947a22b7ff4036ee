/*
 * Rewrites the bytecode of a fixed set of game and mod classes as the launcher loads them,
 * choosing the patch by the class's transformed name. Each patch reads the bytes into an ASM
 * ClassNode, finds methods by name, inserts or redirects instructions, then writes out a new byte
 * array. The inserted code calls into MC3CommandPass, MetroidEventHandler, Util and
 * MC3MethodBypass, so those classes must be loadable at run time with exactly the descriptors
 * spelled out here. Two patches have their writer recompute frames and stack sizes; the rest keep
 * each method's stored values.
 */
package cylatec.asm;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Implementing Opcodes lets the bytecode constants be used unqualified; the class holds no state,
 * so each transform call is independent of the others.
 */
public class MC3ASMCommon implements IClassTransformer, Opcodes
{
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass)
    {
        if (transformedName.equals("net.minecraft.world.World")) basicClass = transformobWorld(basicClass);

        //Adjust the damage taken after armour has been applied
        else if (transformedName.equals("net.minecraft.entity.player.EntityPlayer")) basicClass = transformobEntityPlayer(basicClass);

        else if (transformedName.equals("net.minecraft.enchantment.EnchantmentHelper")) basicClass = transformobEnchantmentHelper(basicClass);

        else if (transformedName.equals("net.minecraft.entity.EntityLivingBase")) basicClass = transformobEntityLivingBase(basicClass);

        else if (transformedName.equals("net.minecraft.entity.monster.EntityEnderman")) basicClass = transformobEntityEnderman(basicClass);

        //Improve compatibility with Galacticraft
        else if (transformedName.equals("micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler")) basicClass = transformGCPlayerHandler(basicClass);

        //Improve compatibility with LiquidsPlus
        else if (transformedName.equals("com.liquids.Blocks.BlockLiquid")) basicClass = transformLiquidsPlusBlock(basicClass);

        return basicClass;
    }

    /**
     * Inserts a guard at the very start of each method named func_72918_a: when local slot 3 holds
     * an EntityPlayer for whom MC3CommandPass.instance.hasGravity is true, the method returns
     * false at once; otherwise control drops through to the untouched original body.
     */
    private byte[] transformobWorld(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.world.World");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        // Reading with flags 0 keeps the stored frames and debug information in the tree.
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("func_72918_a"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_72918_a");

                InsnList toInject = new InsnList();
                // return false early for players that have gravity

                LabelNode endLabel = new LabelNode(new Label());

                // INSTANCEOF pushes 0 for a non-player or null, and IFEQ then jumps straight to
                // endLabel, so the cast below never sees a non-player.
                toInject.add(new VarInsnNode(ALOAD, 3));
                toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
                toInject.add(new JumpInsnNode(IFEQ, endLabel));
                // GETSTATIC reads the shared instance on every call, so that field must be set
                // before the patched method first runs; the receiver is pushed before the argument
                // because INVOKEVIRTUAL expects that order.
                toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;"));
                toInject.add(new VarInsnNode(ALOAD, 3));
                toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
                toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
                toInject.add(new JumpInsnNode(IFEQ, endLabel));
                // ICONST_0 with IRETURN is how a boolean false is returned in bytecode, so the
                // patched method must have an int-sized return type.
                toInject.add(new InsnNode(ICONST_0));
                toInject.add(new InsnNode(IRETURN));
                toInject.add(endLabel);

                // insert with no anchor places the whole list before the first existing
                // instruction.
                m.instructions.insert(toInject);
            }
        }

        // COMPUTE_FRAMES is needed because endLabel is a new jump target that needs a stack map
        // frame; COMPUTE_MAXS covers the extra stack slots the guard uses.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * In func_70665_d, finds the first call to EntityPlayer.func_70606_j and, just before the
     * label that precedes it, passes the most recently stored float local through
     * MetroidEventHandler.damageAfterArmor(this, value), writing the result back to the same slot.
     */
    private byte[] transformobEntityPlayer(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.player.EntityPlayer");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            // Only the name is compared, so each method with this name is scanned.
            if (m.name.equals("func_70665_d"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_70665_d");

                AbstractInsnNode node;
                // lastlabel and lastvar track the latest label and latest FSTORE slot seen so far;
                // slot 2 is the fallback when no FSTORE comes before the call.
                LabelNode lastlabel = null;
                int lastvar = 2;
                InsnList toInject = new InsnList();

                // The loop stops one short of the end, so the final instruction is never examined;
                // the list is not changed until the loop breaks, so the indexes stay valid.
                for (int i = 0; i < m.instructions.size() - 1; i++)
                {
                    node = m.instructions.get(i);
                    if (node instanceof LabelNode)
                    {
                        lastlabel = (LabelNode) node;
                    }
                    else if (node instanceof VarInsnNode)
                    {
                        VarInsnNode varNode = (VarInsnNode)node;
                        if (varNode.getOpcode() == FSTORE) lastvar = varNode.var;
                    }
                    else if (node instanceof MethodInsnNode)
                    {
                        MethodInsnNode methodNode = (MethodInsnNode) node;
                        if (methodNode.name.equals("func_70606_j") && methodNode.owner.equals("net/minecraft/entity/player/EntityPlayer"))
                        {
                            // rewrite the damage value before the label preceding the call
                            toInject.add(new LabelNode());
                            toInject.add(new VarInsnNode(ALOAD, 0));
                            toInject.add(new VarInsnNode(FLOAD, lastvar));
                            toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/MetroidEventHandler", "damageAfterArmor", "(Lnet/minecraft/entity/player/EntityPlayer;F)F", false));
                            toInject.add(new VarInsnNode(FSTORE, lastvar));

                            // Worked example: if the last FSTORE before the call writes slot 4 and
                            // the label ahead of the call is L7, the new code runs right before
                            // L7, loading this and slot 4, calling damageAfterArmor and storing
                            // its result back into slot 4, so any read of slot 4 after L7 sees the
                            // adjusted value.
                            m.instructions.insertBefore(lastlabel, toInject);
                            // Only the first matching call is patched, and breaking avoids walking
                            // indexes that the insertion has just shifted.
                            break;
                        }
                    }
                }

            }
        }

        // Flags 0 keep the stored max stack and frames; the inserted sequence has no branches,
        // needs two stack slots, and leaves the operand stack as it found it.
        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * Makes two patches in checkThermalStatus: the first FSTORE into slot 7 is preceded by a call
     * to Util.addArmorThermals(value, player in slot 1), and before the fourth ALOAD of slot 3 a
     * test is added that jumps ahead to the next label whenever slot 7 holds a value above zero.
     */
    private byte[] transformGCPlayerHandler(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        // flag and j live outside the method loop, so the one-time FSTORE patch and the ALOAD 3
        // count are shared by every method named checkThermalStatus.
        boolean flag = true;
        int j = 0;
        int i;
        int size;
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("checkThermalStatus"))
            {
                MC3ASMCorePlugin.logger.debug("Patching checkThermalStatus");

                AbstractInsnNode node;
                size = m.instructions.size();

                for (i = 0; i < size; i++)
                {
                   node = m.instructions.get(i);
                   if (node instanceof VarInsnNode)
                   {
                       VarInsnNode vNode = (VarInsnNode)node;
                       if (flag && vNode.getOpcode() == FSTORE && vNode.var == 7)
                       {
                           InsnList toInject = new InsnList();
                           // The float about to be stored is already on the stack; pushing slot 1
                           // completes the (float, player) arguments, and the returned float takes
                           // its place for the original FSTORE.
                           toInject.add(new VarInsnNode(ALOAD, 1));
                           toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/utils/Util", "addArmorThermals", "(FLnet/minecraft/entity/player/EntityPlayerMP;)F", false));
                           m.instructions.insertBefore(vNode, toInject);
                           // insertBefore moved vNode two places forward, to index i + 2; raising
                           // i and size by two keeps the index on vNode, so the loop's own
                           // increment moves past it instead of revisiting it.
                           i = i + 2;
                           size = size + 2;
                           flag = false;
                       }
                       else if (vNode.getOpcode() == ALOAD && vNode.var == 3 && ++j == 4)
                       {
                           // Scans forward from vNode for the next LabelNode; if none is found,
                           // nothing is inserted and the outer break below still ends the scan of
                           // this method.
                           while (i < size)
                           {
                               node = m.instructions.get(i);
                               i++;
                               if (node instanceof LabelNode)
                               {
                                   LabelNode lNode = (LabelNode)node;
                                   InsnList toInject = new InsnList();
                                   // FCMPL pushes 1 when slot 7 is above 0, so IFGT jumps: slot 7
                                   // = 0.5 skips from the fourth ALOAD 3 up to the label, while
                                   // slot 7 = 0 gives 0 and NaN gives -1, and both fall through to
                                   // the original code.
                                   toInject.add(new VarInsnNode(FLOAD, 7));
                                   toInject.add(new InsnNode(FCONST_0));
                                   toInject.add(new InsnNode(FCMPL));
                                   toInject.add(new JumpInsnNode(IFGT, lNode));
                                   // The test goes before vNode, not before the label, so the
                                   // skipped region starts exactly at the fourth load of slot 3.
                                   m.instructions.insertBefore(vNode, toInject);
                                   i = i + 4;
                                   break;
                               }
                           }
                           break;
                       }
                   }
                }
            }
        }

        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * Adds the same early-exit guard as in World at the start of each method named func_77510_g,
     * but it tests slot 0 and returns the int 0, so a player with hasGravity true gets 0 as the
     * result.
     */
    private byte[] transformobEnchantmentHelper(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.enchantment.EnchantmentHelper");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("func_77510_g"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_77510_g");

                InsnList toInject = new InsnList();
                // return 0 early for players that have gravity

                LabelNode endLabel = new LabelNode(new Label());

                // Slot 0 is the entity under test; the cast after INSTANCEOF only runs once
                // non-players and null have branched away.
                toInject.add(new VarInsnNode(ALOAD, 0));
                toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
                toInject.add(new JumpInsnNode(IFEQ, endLabel));
                toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;"));
                toInject.add(new VarInsnNode(ALOAD, 0));
                toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
                toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasGravity", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
                toInject.add(new JumpInsnNode(IFEQ, endLabel));
                toInject.add(new InsnNode(ICONST_0));
                toInject.add(new InsnNode(IRETURN));
                toInject.add(endLabel);

                m.instructions.insert(toInject);
            }
        }

        // Frames are recomputed because endLabel adds a new branch target.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * Patches three methods: damageEntity_CB gets the same damage rewrite as EntityPlayer but
     * through the EntityLivingBase overload of damageAfterArmor, func_70612_e has its first call
     * to func_70058_J sent to MC3MethodBypass.handleLavaMovement, and func_70636_d has each call
     * to func_70058_J and func_70090_H sent to handleLavaMovement2 and isInWater.
     */
    private byte[] transformobEntityLivingBase(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.EntityLivingBase");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("damageEntity_CB"))
            {
                MC3ASMCorePlugin.logger.debug("Patching damageEntity_CB");

                AbstractInsnNode node;
                LabelNode lastlabel = null;
                int lastvar = 2;
                InsnList toInject = new InsnList();

                for (int i = 0; i < m.instructions.size() - 1; i++)
                {
                    node = m.instructions.get(i);
                    if (node instanceof LabelNode)
                    {
                        lastlabel = (LabelNode) node;
                    }
                    else if (node instanceof VarInsnNode)
                    {
                        VarInsnNode varNode = (VarInsnNode)node;
                        if (varNode.getOpcode() == FSTORE) lastvar = varNode.var;
                    }
                    else if (node instanceof MethodInsnNode)
                    {
                        MethodInsnNode methodNode = (MethodInsnNode) node;
                        // Unlike the EntityPlayer patch, this also checks the descriptor (F)V, so
                        // only a call that takes one float and returns nothing matches.
                        if (methodNode.owner.equals("net/minecraft/entity/EntityLivingBase") && methodNode.name.equals("func_70606_j") && methodNode.desc.equals("(F)V"))
                        {
                            // rewrite the damage value before the label preceding the call
                            toInject.add(new LabelNode());
                            toInject.add(new VarInsnNode(ALOAD, 0));
                            toInject.add(new VarInsnNode(FLOAD, lastvar));
                            toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/MetroidEventHandler", "damageAfterArmor", "(Lnet/minecraft/entity/EntityLivingBase;F)F", false));
                            toInject.add(new VarInsnNode(FSTORE, lastvar));

                            // Same placement rule as in EntityPlayer: the code goes before the
                            // latest label ahead of the call and rewrites the most recent FSTORE
                            // slot, or slot 2 if none was seen.
                            m.instructions.insertBefore(lastlabel, toInject);
                            break;
                        }
                    }
                }
            }
            else if (m.name.equals("func_70612_e"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_70612_e");

                AbstractInsnNode node;
                int size = m.instructions.size();

                for (int i = 0; i < size; i++)
                {
                    node = m.instructions.get(i);

                    if (node instanceof MethodInsnNode)
                    {
                        MethodInsnNode mNode = (MethodInsnNode)node;
                        // Only owner and name are compared; turning INVOKEVIRTUAL into
                        // INVOKESTATIC keeps the stack shape only when the original call takes no
                        // arguments and returns boolean, because the receiver already on the stack
                        // becomes the static method's single EntityLivingBase argument.
                        if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("func_70058_J"))
                        {
                            mNode.setOpcode(INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "handleLavaMovement";
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                            // The break limits the redirect in func_70612_e to the first matching
                            // call.
                            break;
                        }
                    }
                }
            }
            else if (m.name.equals("func_70636_d"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_70636_d");

                AbstractInsnNode node;
                int size = m.instructions.size();

                for (int i = 0; i < size; i++)
                {
                    node = m.instructions.get(i);

                    // With no break, each matching call in func_70636_d is redirected, following
                    // the same rule that the pushed receiver becomes the static method's argument.
                    if (node instanceof MethodInsnNode)
                    {
                        MethodInsnNode mNode = (MethodInsnNode)node;
                        if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("func_70058_J"))
                        {
                            mNode.setOpcode(INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "handleLavaMovement2";
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                        }
                        else if (mNode.owner.equals("net/minecraft/entity/EntityLivingBase") && mNode.name.equals("func_70090_H"))
                        {
                            mNode.setOpcode(INVOKESTATIC);
                            mNode.owner = "cylatec/MC3MethodBypass";
                            mNode.name = "isInWater";
                            mNode.desc = "(Lnet/minecraft/entity/EntityLivingBase;)Z";
                        }
                    }
                }
            }
        }

        // None of the EntityLivingBase patches adds a branch, so the stored frames are written
        // back with flags 0.
        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * Before the first ALOAD of slot 5 in func_149670_a, inserts a test that jumps to the target
     * of the most recent IF_ACMPNE seen earlier when slot 5 holds an EntityPlayer for whom
     * MC3CommandPass.instance.hasVaria is true, skipping the code in between.
     */
    private byte[] transformLiquidsPlusBlock(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("patching obfuscated com.liquids.Blocks.BlockLiquid");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("func_149670_a"))
            {
                MC3ASMCorePlugin.logger.debug("Patching func_149670_a");

                AbstractInsnNode node;
                int size = m.instructions.size();
                LabelNode lNode = null;

                for (int i = 0; i < size; i++)
                {
                    node = m.instructions.get(i);
                    // Each IF_ACMPNE overwrites lNode, so the target used is that of the last one
                    // before the first ALOAD 5.
                    if (node instanceof JumpInsnNode && node.getOpcode() == IF_ACMPNE) lNode = ((JumpInsnNode)node).label;
                    else if (node instanceof VarInsnNode && node.getOpcode() == ALOAD && ((VarInsnNode)node).var == 5)
                    {
                        InsnList toInject = new InsnList();
                        toInject.add(new VarInsnNode(ALOAD, 5));
                        toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
                        LabelNode l1 = new LabelNode();
                        // A non-player jumps to l1 through IFEQ, and a player with hasVaria false
                        // falls through IFNE to l1, so both reach the original ALOAD 5 unchanged.
                        toInject.add(new JumpInsnNode(IFEQ, l1));
                        toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/api/MC3CommandPass", "instance", "Lcylatec/api/MC3CommandPass;"));
                        toInject.add(new VarInsnNode(ALOAD, 5));
                        toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
                        toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "cylatec/api/MC3CommandPass", "hasVaria", "(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
                        toInject.add(new JumpInsnNode(IFNE, lNode));
                        toInject.add(l1);

                        m.instructions.insertBefore(node, toInject);

                        // Only the first ALOAD of slot 5 gets the test.
                        break;
                    }
                }
            }
        }

        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }

    /**
     * In func_70097_a, finds an INSTANCEOF EntityDamageSourceIndirect immediately followed by IFEQ
     * and adds, right after that jump, a second test that sends a slot 1 source that is a
     * MetroidDamageSource to the same label.
     */
    private byte[] transformobEntityEnderman(byte[] bytes)
    {
        MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft.entity.monster.EntityEnderman");
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(bytes);
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext())
        {
            MethodNode m = methods.next();
            if (m.name.equals("func_70097_a"))
            {
                MC3ASMCorePlugin.logger.debug("Patching deobfuscated func_70097_a");

                AbstractInsnNode node;
                int size = m.instructions.size();
                int i = 0;

                for (; i < size; i++)
                {
                    node = m.instructions.get(i);

                    if (node instanceof TypeInsnNode && node.getOpcode() == INSTANCEOF && ((TypeInsnNode)node).desc.equals("net/minecraft/util/EntityDamageSourceIndirect"))
                    {
                        // Moves to the instruction right after the INSTANCEOF; if it is not an
                        // IFEQ, the scan simply continues from there.
                        i++;
                        node = m.instructions.get(i);
                        if (node instanceof JumpInsnNode && node.getOpcode() == IFEQ)
                        {
                            // l1 is the IFEQ's own target, the place reached when the source is
                            // not indirect.
                            LabelNode l1 = ((JumpInsnNode)node).label;

                            InsnList toInject = new InsnList();
                            toInject.add(new VarInsnNode(ALOAD, 1));
                            toInject.add(new TypeInsnNode(INSTANCEOF, "cylatec/api/MetroidDamageSource"));
                            // The mod's damage skips the teleport branch, as a non-indirect source does.
                            toInject.add(new JumpInsnNode(IFNE, l1));
                            // insert(node, list) places the test directly after the IFEQ, so it
                            // only runs on the indirect path: an indirect MetroidDamageSource
                            // passes IFEQ and then jumps through IFNE, while any other indirect
                            // source falls through both.
                            m.instructions.insert(node, toInject);
                            break;
                        }
                    }
                }
            }
        }

        // Flags 0 work here because the only new jump goes to l1, which the IFEQ already targets,
        // and nothing between the two jumps changes the locals or leaves anything on the stack.
        ClassWriter writer = new ClassWriter(0);
        classNode.accept(writer);
        MC3ASMCorePlugin.logger.debug("Patching successful");
        return writer.toByteArray();
    }
}
