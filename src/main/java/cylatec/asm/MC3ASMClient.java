/*
 * Rewrites the bytecode of selected Minecraft, Forge and Galacticraft client classes as the launch
 * wrapper loads them, then reroutes certain OpenGL calls in almost every class. transform picks at
 * most one patch by the class's transformed name. Each patch parses the bytes into a ClassNode
 * tree, injects instruction lists into the matching methods, and writes the tree back with
 * ClassWriter. The patched bytes then pass through bypass, so calls inside the injected code are
 * rerouted as well. The injected code calls static methods and reads static fields of other client
 * classes, which must exist with exactly the names and descriptors written here.
 */
package cylatec.asm;

import java.util.Iterator;

import cylatec.utils.Constants;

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
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Implementing Opcodes lets ASM constants such as ALOAD, IFEQ and ASM5 be written unqualified.
 */
public class MC3ASMClient implements IClassTransformer, Opcodes, Constants {
	
	/**
	 * Runs once for each loaded class. The else-if chain picks patches by transformedName, but
	 * bypass receives name, which it uses in its log lines and in one exclusion check.
	 */
	public byte[] transform(
			String name, String transformedName, byte[] basicClass) {
		
		if(transformedName.equals("net.minecraft.item.ItemArmor")) {
			basicClass = transformobItemArmor(basicClass);
		}
		else if(transformedName.equals("net.minecraft.client.renderer"
				+ ".entity.RenderPlayer")) {
			basicClass = transformobRenderPlayer(basicClass);
		}
		else if(transformedName.equals("net.minecraft.client.Minecraft")) {
			basicClass = transformobMinecraft(basicClass);
		}
		else if(transformedName.equals("net.minecraft.client.renderer"
				+ ".RenderBlocks")) {
			basicClass = transformobRenderBlocks(basicClass);
		}
		else if(transformedName.equals("net.minecraft.client.renderer"
				+ ".EntityRenderer")) {
			basicClass = transformObEntityRenderer(basicClass);
		}
		else if(transformedName.equals("micdoodle8.mods.galacticraft.core"
				+ ".client.gui.overlay.OverlayOxygenWarning")) {
			basicClass = transformOverlayOxygenWarning(basicClass);
		}
		else if(transformedName.equals("micdoodle8.mods.galacticraft.core"
				+ ".client.gui.overlay.OverlayOxygenTanks")) {
			basicClass = transformOverlayOxygenTanks(basicClass);
		}
		else if(transformedName.equals("micdoodle8.mods.galacticraft.core"
				+ ".event.EventHandlerGC")) {
			basicClass = transformEventHandlerGC(basicClass);
		}
		else if(transformedName.equals("net.minecraftforge.client"
				+ ".ForgeHooksClient")) {
			basicClass = transformForgeHooksClient(basicClass);
		}
		
		// Route GL state calls through GLBypass everywhere except in GLBypass itself
		if(basicClass != null && !transformedName.equals("cylatec.client.GLBypass")) {
			basicClass = bypass(name,basicClass);
		}
		
		return basicClass;
	}
	
	/**
	 * If the class has any method named getArmorModel, whatever its descriptor, each one gets a
	 * player check at its start. If it has none, a method with the same check is added that
	 * otherwise defers to Item.getArmorModel.
	 */
	private byte[] transformobItemArmor(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug(
				"Patching obfuscated net.minecraft.item.ItemArmor");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		// Stays true only when no method named getArmorModel was found, which is the case that
		// adds a new method.
		Boolean flag = true;
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			if(m.name.equals("getArmorModel")) {
				MC3ASMCorePlugin.logger.debug("Patching getArmorModel");
				InsnList toInject = new InsnList();
				LabelNode start = new LabelNode(new Label());
				LabelNode skip = new LabelNode(new Label());
				
				toInject.add(start);
				// Slot 1 is the entity parameter. A non-player jumps to skip. For a player,
				// ClientProxy.noarmor is returned when GLBypass.noArmor gives true. Otherwise
				// execution falls into the original body unchanged.
				toInject.add(new VarInsnNode(ALOAD,1));
				toInject.add(new TypeInsnNode(INSTANCEOF,
						"net/minecraft/entity/player/EntityPlayer"));
				toInject.add(new JumpInsnNode(IFEQ,skip));
				toInject.add(new VarInsnNode(ALOAD,1));
				toInject.add(new TypeInsnNode(CHECKCAST,
						"net/minecraft/entity/player/EntityPlayer"));
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/client/GLBypass","noArmor",
						"(Lnet/minecraft/entity/player/EntityPlayer;)Z",false));
				toInject.add(new JumpInsnNode(IFEQ,skip));
				toInject.add(new FieldInsnNode(GETSTATIC,
						"cylatec/client/ClientProxy","noarmor",
						"Lcylatec/api/client/models/armor/ModelNoArmor;"));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(skip);
				
				// Insert without an anchor places the block before the first original instruction,
				// so the check runs before anything else.
				m.instructions.insert(toInject);
				flag = false;
			}
		}
		
		if(flag) {
			MC3ASMCorePlugin.logger.debug("Inserting getArmorModel");
			MethodNode m = new MethodNode(ASM5,ACC_PUBLIC,"getArmorModel",
					"(Lnet/minecraft/entity/EntityLivingBase;"
					+ "Lnet/minecraft/item/ItemStack;I)"
					+ "Lnet/minecraft/client/model/ModelBiped;",null,null);
			
			InsnList toInject = new InsnList();
			LabelNode start = new LabelNode(new Label());
			LabelNode skip = new LabelNode(new Label());
			LabelNode end = new LabelNode(new Label());
			
			toInject.add(start);
			toInject.add(new VarInsnNode(ALOAD,1));
			toInject.add(new TypeInsnNode(INSTANCEOF,
					"net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new JumpInsnNode(IFEQ,skip));
			toInject.add(new VarInsnNode(ALOAD,1));
			toInject.add(new TypeInsnNode(CHECKCAST,
					"net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new MethodInsnNode(INVOKESTATIC,
					"cylatec/client/GLBypass","noArmor",
					"(Lnet/minecraft/entity/player/EntityPlayer;)Z",false));
			toInject.add(new JumpInsnNode(IFEQ,skip));
			toInject.add(new FieldInsnNode(GETSTATIC,
					"cylatec/client/ClientProxy","noarmor",
					"Lcylatec/api/client/models/armor/ModelNoArmor;"));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(skip);
			// The fallback pushes this and the three parameters and uses INVOKESPECIAL, so Item's
			// own method runs directly. A virtual call on this would dispatch back to this method
			// and recurse.
			toInject.add(new VarInsnNode(ALOAD,0));
			toInject.add(new VarInsnNode(ALOAD,1));
			toInject.add(new VarInsnNode(ALOAD,2));
			toInject.add(new VarInsnNode(ILOAD,3));
			toInject.add(new MethodInsnNode(INVOKESPECIAL,
					"net/minecraft/item/Item","getArmorModel",
					"(Lnet/minecraft/entity/EntityLivingBase;"
					+ "Lnet/minecraft/item/ItemStack;I)"
					+ "Lnet/minecraft/client/model/ModelBiped;",false));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(end);
			
			m.instructions.insert(toInject);
			// These entries name slots 0 to 3 in the local variable table between start and end;
			// they do not change how the method runs.
			new LocalVariableNode("this","Lnet/minecraft/item/ItemArmor;",null,
					start,end,0).accept(m);
			new LocalVariableNode("entityLiving",
					"Lnet/minecraft/entity/EntityLivingBase;",null,start,end,1)
					.accept(m);
			new LocalVariableNode("itemStack","Lnet/minecraft/item"
					+ "/ItemStack;",null,start,end,2).accept(m);
			new LocalVariableNode("armorSlot","I",null,start,end,3)
					.accept(m);
			
			classNode.methods.add(m);
		}
		
		// COMPUTE_FRAMES and COMPUTE_MAXS have ASM work out stack map frames and max stack and
		// locals. The added method needs this because a new MethodNode has neither.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES
				|ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformobRenderPlayer(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft"
				+ ".client.renderer.entity.RenderPlayer");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// Both name and descriptor must match, so no other overload is touched.
			if(m.name.equals("func_77032_a") && m.desc.equals(
					("(Lnet/minecraft/client/entity/AbstractClientPlayer;IF)I"))) {
				
				AbstractInsnNode insert = null;
				// The bound stops one short of the end, so get(i+1) is always in range; the break
				// keeps only the first matching call.
				for(int i = 0; i < m.instructions.size()-1; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					
					if(node instanceof MethodInsnNode) {
						MethodInsnNode methodNode = (MethodInsnNode)node;
						if(methodNode.name.equals("getArmorModel") &&
								methodNode.owner.equals("net/minecraftforge/"
								+ "client/ForgeHooksClient")) {
							// The anchor is the instruction that follows the call, so the block
							// runs after that instruction as well.
							insert = m.instructions.get(i+1);
							break;
						}
					}
				}
				
				if(insert != null) {
					MC3ASMCorePlugin.logger.debug("Patching func_77032_a");
					InsnList toInject = new InsnList();
					LabelNode start = new LabelNode(new Label());
					LabelNode skip = new LabelNode(new Label());
					
					toInject.add(start);
					// If ClientUtil.isHoldingBeam returns true for the player in slot 1,
					// field_78118_o is set to true on the object in slot 8. This requires slot 8
					// to hold a ModelBiped at that point.
					toInject.add(new VarInsnNode(ALOAD,1));
					toInject.add(new MethodInsnNode(INVOKESTATIC,
							"cylatec/utils/ClientUtil","isHoldingBeam",
							"(Lnet/minecraft/entity/EntityLivingBase;)Z",false));
					toInject.add(new JumpInsnNode(IFEQ,skip));
					toInject.add(new VarInsnNode(ALOAD,8));
					toInject.add(new InsnNode(ICONST_1));
					toInject.add(new FieldInsnNode(PUTFIELD,
							"net/minecraft/client/model/ModelBiped",
							"field_78118_o","Z"));
					toInject.add(skip);
					
					// The block goes after the anchor. When no matching call was found, the method
					// is left as it was.
					m.instructions.insert(insert,toInject);
				}
			}
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES
				|ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformobMinecraft(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft"
				+ ".client.Minecraft");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		Boolean flag1 = true;
		
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// Matched by name only. The block calls ClientUtil.getMetroidMusic(this) and returns a
			// non-null result at once; null falls through to the original body.
			if(m.name.equals("func_147109_W")) {
				MC3ASMCorePlugin.logger.debug("Patching func_147109_W");
				InsnList toInject = new InsnList();
				
				LabelNode start = new LabelNode(new Label());
				LabelNode middle = new LabelNode(new Label());
				LabelNode end = new LabelNode(new Label());
				
				toInject.add(start);
				toInject.add(new VarInsnNode(ALOAD,0));
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/utils/ClientUtil","getMetroidMusic",
						"(Lnet/minecraft/client/Minecraft;)Lnet/minecraft/client"
						+ "/audio/MusicTicker$MusicType;",false));
				
				// The result is kept in local slot 1 so it can be tested and then returned. This
				// assumes slot 1 may be written at method entry.
				toInject.add(new VarInsnNode(ASTORE,1));
				toInject.add(middle);
				
				toInject.add(new VarInsnNode(ALOAD,1));
				toInject.add(new JumpInsnNode(IFNULL,end));
				toInject.add(new VarInsnNode(ALOAD,1));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(end);
				
				m.instructions.insert(toInject);
			}
		}
		
		MC3ASMCorePlugin.logger.debug("Inserting forceSoundUpdate");
		
		// forceSoundUpdate is added whether or not the loop above matched anything. It runs
		// func_73660_a on the music ticker in field_147126_aw first, then on the sound handler in
		// field_147127_av.
		MethodNode m = new MethodNode(ASM5,ACC_PUBLIC,"forceSoundUpdate",
				"()V",null,null);
		
		InsnList toInject = new InsnList();
		LabelNode start = new LabelNode();
		LabelNode afterMusic = new LabelNode();
		LabelNode afterSound = new LabelNode();
		LabelNode end = new LabelNode();
		
		toInject.add(start);
		toInject.add(new VarInsnNode(ALOAD,0));
		toInject.add(new FieldInsnNode(GETFIELD,
				"net/minecraft/client/Minecraft","field_147126_aw",
				"Lnet/minecraft/client/audio/MusicTicker;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL,
				"net/minecraft/client/audio/MusicTicker","func_73660_a","()V"
				,false));
		
		toInject.add(afterMusic);
		toInject.add(new VarInsnNode(ALOAD,0));
		toInject.add(new FieldInsnNode(GETFIELD,
				"net/minecraft/client/Minecraft","field_147127_av",
				"Lnet/minecraft/client/audio/SoundHandler;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL,
				"net/minecraft/client/audio/SoundHandler","func_73660_a","()V",false));
		
		toInject.add(afterSound);
		toInject.add(new InsnNode(RETURN));
		// The end label follows RETURN so that the this entry covers the whole body.
		toInject.add(end);
		
		m.instructions.insert(toInject);
		new LocalVariableNode("this","Lnet/minecraft/client/Minecraft;",null,
				start,end,0).accept(m);
		
		classNode.methods.add(m);
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES
				|ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformOverlayOxygenWarning(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated micdoodle8.mods."
				+ "galacticraft.core.client.gui.overlay.OverlayOxygenWarning");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// The block returns early when GalacticraftCoreCompat.skipOxygenOverlay() is true. A
			// bare RETURN requires the target method to return void.
			if(m.name.equals("renderOxygenWarningOverlay")) {
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenWarningOverlay");
				
				InsnList toInject = new InsnList();
				LabelNode start = new LabelNode();
				LabelNode skip = new LabelNode();
				
				toInject.add(start);
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/compat/galacticraft/GalacticraftCoreCompat"
						,"skipOxygenOverlay","()Z",false));
				toInject.add(new JumpInsnNode(IFEQ,skip));
				toInject.add(new InsnNode(RETURN));
				toInject.add(skip);
				
				m.instructions.insert(toInject);
			}
		}
		// With no flags, the stored max stack, max locals and frames are written as they were
		// read; the injected check pushes at most one int.
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformOverlayOxygenTanks(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated micdoodle8.mods."
				+ "galacticraft.core.client.gui.overlay.OverlayOxygenTanks");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// Same early-return guard as the warning overlay, keyed on the same skipOxygenOverlay
			// flag and likewise requiring a void method.
			if(m.name.equals("renderOxygenTankIndicator")) {
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenTankIndicator");
				
				InsnList toInject = new InsnList();
				LabelNode start = new LabelNode();
				LabelNode skip = new LabelNode();
				
				toInject.add(start);
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/compat/galacticraft/GalacticraftCoreCompat"
						,"skipOxygenOverlay","()Z",false));
				toInject.add(new JumpInsnNode(IFEQ,skip));
				toInject.add(new InsnNode(RETURN));
				toInject.add(skip);
				
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformEventHandlerGC(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated micdoodle8.mods."
				+ "galacticraft.core.event.EventHandlerGC");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// Returns from onSoundPlayed before its body when skipFrequencyModule() is true; the
			// bare RETURN again requires void.
			if(m.name.equals("onSoundPlayed")) {
				MC3ASMCorePlugin.logger.debug("Patching onSoundPlayed");
				
				InsnList toInject = new InsnList();
				LabelNode start = new LabelNode();
				LabelNode skip = new LabelNode();
				
				toInject.add(start);
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/compat/galacticraft/GalacticraftCoreCompat"
						,"skipFrequencyModule","()Z",false));
				toInject.add(new JumpInsnNode(IFEQ,skip));
				toInject.add(new InsnNode(RETURN));
				toInject.add(skip);
				
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformobRenderBlocks(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft."
				+ "client.renderer.RenderBlocks");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// Both methods share this descriptor. Slot 0 is this, slot 1 the Block, slots 2 to 7
			// three doubles at two slots each, and slot 8 the IIcon, which is why slot 8 is loaded
			// as the icon below.
			if((m.name.equals("func_147764_f") || m.name.equals("func_147734_d"))
					&& m.desc.equals("(Lnet/minecraft/block/Block;DDDLnet/minecraft/util"
							+ "/IIcon;)V")) {
				if(m.name.equals("func_147764_f")) {
					MC3ASMCorePlugin.logger.debug("Patching func_147764_f");
				}
				else {
					MC3ASMCorePlugin.logger.debug("Patching func_147734_d");
				}
				// l1 is the jump target that ends the injected block. It is created once per
				// method, and the break below means it is placed only once.
				LabelNode l1 = new LabelNode();
				for(int i = 0, size = m.instructions.size(); i < size; ++i) {
					AbstractInsnNode node = m.instructions.get(i);
					
					if(node instanceof LabelNode) {
						LabelNode label = (LabelNode)node;
					}
					else if(node instanceof FieldInsnNode) {
						FieldInsnNode fNode = (FieldInsnNode)node;
						// Only the first GETFIELD of RenderBlocks.field_147842_e in the method is
						// used as the anchor.
						if((fNode.getOpcode() == GETFIELD) && (fNode
								.owner.equals("net/minecraft/client/"
										+ "renderer/RenderBlocks"))
								&& fNode.name.equals("field_147842_e")) {
							
							InsnList toInject = new InsnList();
							
							// When ClientProxy.correctV is true, slot 14 becomes
							// icon.func_94207_b(field_147855_j * 16.0) widened to double, and slot
							// 16 the same with field_147857_k. For example, field_147855_j = 0.25
							// passes 4.0. When correctV is false, the jump to l1 leaves both slots
							// as they were.
							toInject.add(new FieldInsnNode(GETSTATIC,
									"cylatec/client/ClientProxy",
									"correctV","Z"));
							toInject.add(new JumpInsnNode(IFEQ,l1));
							toInject.add(new VarInsnNode(ALOAD,8));
							toInject.add(new VarInsnNode(ALOAD,0));
							toInject.add(new FieldInsnNode(GETFIELD,
									"net/minecraft/client/renderer/RenderBlocks",
									"field_147855_j","D"));
							toInject.add(new LdcInsnNode(new Double(16.0)));
							toInject.add(new InsnNode(DMUL));
							toInject.add(new MethodInsnNode(INVOKEINTERFACE,
									"net/minecraft/util/IIcon","func_94207_b",
									"(D)F",true));
							toInject.add(new InsnNode(F2D));
							toInject.add(new VarInsnNode(DSTORE,14));
							toInject.add(new VarInsnNode(ALOAD,8));
							toInject.add(new VarInsnNode(ALOAD,0));
							toInject.add(new FieldInsnNode(GETFIELD,
									"net/minecraft/client/renderer/RenderBlocks",
									"field_147857_k","D"));
							toInject.add(new LdcInsnNode(new Double(16.0)));
							toInject.add(new InsnNode(DMUL));
							toInject.add(new MethodInsnNode(INVOKEINTERFACE,
									"net/minecraft/util/IIcon","func_94207_b",
									"(D)F",true));
							toInject.add(new InsnNode(F2D));
							toInject.add(new VarInsnNode(DSTORE,16));
							toInject.add(l1);
							// before the ALOAD 0 that reads flipTexture
							m.instructions.insertBefore(node.getPrevious(), toInject);
							
							// 19 is the block's node count: 18 instructions plus l1. The break
							// ends the loop right after, so the first match is the only one
							// patched.
							size += 19;
							i += 19;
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
	
	private byte[] transformForgeHooksClient(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraftforge."
				+ "client.ForgeHooksClient");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			
			// The descriptor lists four parameters, with the ModelBiped fourth.
			if(m.name.equals("getArmorModel") && m.desc.equals("(Lnet/minecraft/"
					+ "entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;"
					+ "ILnet/minecraft/client/model/ModelBiped;)Lnet/minecraft/"
					+ "client/model/ModelBiped;")) {
				MC3ASMCorePlugin.logger.debug("Patching deobfuscated getArmorModel");
				InsnList toInject = new InsnList();
				LabelNode start = new LabelNode();
				
				toInject.add(start);
				// When the method is static, slot 3 is the ModelBiped parameter. It is stored into
				// MetroidArmor.originalModel before the original body runs, so the field holds the
				// last model passed in.
				toInject.add(new VarInsnNode(ALOAD,3));
				toInject.add(new FieldInsnNode(PUTSTATIC,
						"cylatec/armor/MetroidArmor","originalModel",
						"Lnet/minecraft/client/model/ModelBiped;"));
				
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	private byte[] transformObEntityRenderer(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching obfuscated net.minecraft."
				+ "client.renderer.EntityRenderer");
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			// Sets Util.renderTick to true at entry and false before each RETURN, so the flag is
			// true while func_78467_g runs.
			if(m.name.equals("func_78467_g")) {
				MC3ASMCorePlugin.logger.debug("Patching func_78467_g");
				InsnList toInject = new InsnList();
				toInject.add(new LabelNode(new Label()));
				toInject.add(new InsnNode(ICONST_1));
				toInject.add(new FieldInsnNode(PUTSTATIC,
						"cylatec/utils/Util","renderTick","Z"));
				m.instructions.insert(toInject);
				
				// insert emptied toInject, so the list is reused for each reset block. The loop
				// starts after the three nodes already added at the front.
				for(int i = 0, size = m.instructions.size(); i < size; ++i) {
					AbstractInsnNode node = m.instructions.get(i);
					// Only the RETURN opcode is matched, so only void exits get the reset. A
					// thrown exception leaves the method without passing one.
					if(node.getOpcode() == RETURN) {
						toInject.add(new InsnNode(ICONST_0));
						toInject.add(new FieldInsnNode(PUTSTATIC,
								"cylatec/utils/Util","renderTick","Z"));
						toInject.add(new LabelNode(new Label()));
						m.instructions.insertBefore(node,toInject);
						// The three nodes inserted before the RETURN move it three places on. For
						// example, a RETURN at index 10 moves to 13; i becomes 13 and then 14, so
						// it is not patched again. size grows so the bound still covers the list.
						i += 3;
						size += 3;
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
	 * Changes only the owner of matching INVOKESTATIC calls to cylatec/client/GLBypass, keeping
	 * the name and descriptor. GLBypass therefore needs static methods glBlendFunc(II)V,
	 * glEnable(I)V and glDisable(I)V. The counters exist only for the log lines.
	 */
	private byte[] bypass(String name, byte[] bytes) {
		int blendBypassed = 0;
		int disenableBypassed = 0;
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode,0);
		
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while(methods.hasNext()) {
			MethodNode m = methods.next();
			for(int i = 0; i < m.instructions.size(); ++i) {
				AbstractInsnNode node = m.instructions.get(i);
				if(node instanceof MethodInsnNode) {
					MethodInsnNode mNode = (MethodInsnNode)node;
					
					// Any GL11.glBlendFunc(II)V call is rerouted, whatever the class.
					if(mNode.getOpcode() == INVOKESTATIC && mNode.owner
							.equals("org/lwjgl/opengl/GL11") && mNode.name
							.equals("glBlendFunc") && mNode.desc
							.equals("(II)V")) {
						mNode.owner = "cylatec/client/GLBypass";
						blendBypassed += 1;
					}
					else if(!name.equals("extendedshaders.core.Bypass")
							&& mNode.getOpcode() == INVOKESTATIC && (mNode.
							owner.equals("org/lwjgl/opengl/GL11")
							|| mNode.owner.equals("extendedshaders"
									+ "/core/Bypass")) && (mNode.name.equals("glEnable")
									|| mNode.name.equals("glDisable")) && mNode
									.desc.equals("(I)V")) {
						mNode.owner = "cylatec/client/GLBypass";
						disenableBypassed += 1;
					}
				}
			}
		}
		
		// A static call with an unchanged descriptor leaves stack use and frames the same, so no
		// recomputation is asked for.
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		
		// Each count is logged only when it is above zero, so classes without matching calls log
		// nothing.
		if(blendBypassed > 0) {
			MC3ASMCorePlugin.logger.debug("Bypassed "
					+Integer.toString(blendBypassed)+" glBlendFunc() calls in "
					+name);
		}
		if(disenableBypassed > 0) {
			MC3ASMCorePlugin.logger.debug("Bypassed "
					+Integer.toString(disenableBypassed)+" glEnable() and "
					+"glDisable() calls in "+name);
		}
		return writer.toByteArray();
	}
}
