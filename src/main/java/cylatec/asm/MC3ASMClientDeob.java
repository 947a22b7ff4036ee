/*
 * Rewrites the bytecode of chosen game, Forge and mod classes as they load, through the launch
 * wrapper's class-transformer hook. transform picks at most one targeted patch by the class's
 * untransformed name. It then runs every class except cylatec.client.GLBypass through bypass,
 * which points static GL11 blend and enable/disable calls at GLBypass. Each patch method follows
 * the same path: parse the bytes into a ClassNode tree, find methods by name (sometimes also by
 * descriptor), prepend or splice an InsnList that calls static hooks in the cylatec packages, and
 * write the tree back to bytes. Three patches write with COMPUTE_FRAMES and COMPUTE_MAXS; the
 * rest, and bypass, write with flags 0.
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
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class MC3ASMClientDeob implements IClassTransformer, Opcodes {

	/**
	 * Matches on name, the untransformed class name, so the strings below must be the names the
	 * class loader passes in. The else-if chain applies at most one targeted patch per class.
	 * bypass then runs on the result, so a patched class also has its GL calls redirected.
	 */
	@Override
	public byte[] transform(String name, String transformedName,
			byte[] basicClass) {
		
		if (name.equals("net.minecraft.item.ItemArmor")) 
			basicClass = transformdeobItemArmor(basicClass);
		else if (name.equals("net.minecraft.client.renderer.entity.RenderPlayer"))
			basicClass = transformdeobRenderPlayer(basicClass);
		else if (name.equals("net.minecraft.client.Minecraft"))
			basicClass = transformdeobMinecraft(basicClass);
		else if (name.equals("net.minecraft.client.renderer.RenderBlocks"))
			basicClass = transformdeobRenderBlocks(basicClass);
		else if (name.equals("net.minecraft.client.renderer.EntityRenderer"))
			basicClass = transformDeobEntityRenderer(basicClass);
		else if(name.equals("micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenWarning"))
			basicClass = transformOverlayOxygenWarning(basicClass);
		else if(name.equals("micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenTanks"))
			basicClass = transformOverlayOxygenTanks(basicClass);
		else if(name.equals("micdoodle8.mods.galacticraft.core.event.EventHandlerGC"))
			basicClass = transformEventHandlerGC(basicClass);
		else if (name.equals("net.minecraftforge.client.ForgeHooksClient"))
			basicClass = transformForgeHooksClient(basicClass);
		
		// GLBypass itself is left alone, so its own GL11 calls keep pointing at GL11 instead of
		// being rewritten to point back at GLBypass.
		if (!name.equals("cylatec.client.GLBypass")) 
			basicClass = bypass(name, basicClass);
		
		return basicClass;
	}

	/**
	 * Makes getArmorModel return ClientProxy.noarmor for players for whom GLBypass.noArmor returns
	 * true. If the class already declares getArmorModel, the guard is prepended to each method of
	 * that name. Otherwise flag stays true, and a whole override is built that runs the same guard
	 * and then defers to Item.getArmorModel.
	 */
	private byte[] transformdeobItemArmor(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.item.ItemArmor");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();
		// Set to false once any existing getArmorModel is patched; while it stays true, the method
		// is built below.
		Boolean flag = true;
		while (methods.hasNext()) {
			MethodNode m = methods.next();

			if (m.name.equals("getArmorModel")) {
				MC3ASMCorePlugin.logger.debug("Patching getArmorModel");

				InsnList toInject = new InsnList();
				// Local 1 is the entity argument. A non-player, or a false result from noArmor,
				// jumps to L1, which sits just before the original first instruction, so the
				// original body then runs unchanged.
				LabelNode L0 = new LabelNode(new Label()),
						L1 = new LabelNode(new Label());
				toInject.add(L0);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(INSTANCEOF,
						"net/minecraft/entity/player/EntityPlayer"));
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new TypeInsnNode(CHECKCAST,
						"net/minecraft/entity/player/EntityPlayer"));
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/client/GLBypass", "noArmor",
						"(Lnet/minecraft/entity/player/EntityPlayer;)Z", false));
				toInject.add(new JumpInsnNode(IFEQ, L1));
				toInject.add(new FieldInsnNode(GETSTATIC,
						"cylatec/client/ClientProxy", "noarmor",
						"Lcylatec/api/client/models/armor/ModelNoArmor;"));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(L1);
				m.instructions.insert(toInject);
				
				flag = false;
			}

		}
		
		if (flag) {
			MC3ASMCorePlugin.logger.debug("Inserting getArmorModel");
			
			// The descriptor takes (EntityLivingBase, ItemStack, int), so the locals are 0 this, 1
			// entity, 2 stack and 3 slot, which the loads below rely on.
			MethodNode m = new MethodNode(327680, ACC_PUBLIC, "getArmorModel", "(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;I)Lnet/minecraft/client/model/ModelBiped;", null, null);
			
			InsnList toInject = new InsnList();
			LabelNode L0 = new LabelNode(new Label()),
					L1 = new LabelNode(new Label()),
					L2 = new LabelNode(new Label());			
			toInject.add(L0);
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(INSTANCEOF, "net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new TypeInsnNode(CHECKCAST, "net/minecraft/entity/player/EntityPlayer"));
			toInject.add(new MethodInsnNode(INVOKESTATIC,"cylatec/client/GLBypass","noArmor","(Lnet/minecraft/entity/player/EntityPlayer;)Z",false));
			toInject.add(new JumpInsnNode(IFEQ, L1));
			toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "noarmor", "Lcylatec/api/client/models/armor/ModelNoArmor;"));
			toInject.add(new InsnNode(ARETURN));
			toInject.add(L1);
			toInject.add(new VarInsnNode(ALOAD, 0));
			toInject.add(new VarInsnNode(ALOAD, 1));
			toInject.add(new VarInsnNode(ALOAD, 2));
			toInject.add(new VarInsnNode(ILOAD, 3));
			// INVOKESPECIAL on Item calls the superclass version directly, as a super call does,
			// instead of dispatching back into this override.
			toInject.add(new MethodInsnNode(INVOKESPECIAL,"net/minecraft/item/Item","getArmorModel","(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;I)Lnet/minecraft/client/model/ModelBiped;",false));
			toInject.add(new InsnNode(ARETURN));
			// L2 closes the range that the local-variable entries below span, from L0 to past the
			// last return.
			toInject.add(L2);
			m.instructions.insert(toInject);

			LocalVariableNode localVar = new LocalVariableNode("this", "Lnet/minecraft/item/ItemArmor;", null, L0, L2, 0);
			localVar.accept(m);
			
			localVar = new LocalVariableNode("entityLiving", "Lnet/minecraft/entity/EntityLivingBase;", null, L0, L2, 1);
			localVar.accept(m);

			localVar = new LocalVariableNode("itemStack", "Lnet/minecraft/item/ItemStack;", null, L0, L2, 2);
			localVar.accept(m);

			localVar = new LocalVariableNode("armorSlot", "I", null, L0, L2, 3);
			localVar.accept(m);
			
			classNode.methods.add(m);
		}
		
		// Frames and max stack/locals must be computed, because new jumps were added and a built
		// method has neither of its own.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES	| ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}

	/**
	 * In shouldRenderPass, sets aimedBow on the armor model when ClientUtil.isHoldingBeam is true
	 * for the player argument.
	 */
	private byte[] transformdeobRenderPlayer(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.renderer.entity.RenderPlayer");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext()) {
			MethodNode m = methods.next();

			if (m.name.equals("shouldRenderPass")
					&& m.desc.equals("(Lnet/minecraft/client/entity/AbstractClientPlayer;IF)I")) {
				AbstractInsnNode insert = null;
				// Stops one short of the end so get(i+1) is always in range; only the first call
				// to ForgeHooksClient.getArmorModel is used.
				for (int i = 0; i < m.instructions.size() - 1; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					if (node instanceof MethodInsnNode) {
						MethodInsnNode methodNode = (MethodInsnNode) node;
						if (methodNode.name.equals("getArmorModel")
								&& methodNode.owner.equals("net/minecraftforge/client/ForgeHooksClient")) {
							// The code is spliced after the instruction that follows the call, not
							// after the call itself. The injected ALOAD 8 reads local 8 as the
							// ModelBiped, so that following instruction is expected to store the
							// returned model there.
							insert = m.instructions.get(i+1);
							break;
						}
					}
				}
				
				// If no such call is found, the method is left untouched.
				if (insert != null) {
					MC3ASMCorePlugin.logger.debug("Patching shouldRenderPass"); 
					InsnList toInject = new InsnList();
					LabelNode L0 = new LabelNode(new Label()), L1 = new LabelNode(
							new Label());
					toInject.add(L0);
					toInject.add(new VarInsnNode(ALOAD, 1));
					toInject.add(new MethodInsnNode(INVOKESTATIC,
							"cylatec/utils/ClientUtil", "isHoldingBeam",
							"(Lnet/minecraft/entity/EntityLivingBase;)Z", false));
					toInject.add(new JumpInsnNode(IFEQ, L1));
					// Pushes the model and then 1, and PUTFIELD sets aimedBow to true. When
					// isHoldingBeam is false, the jump to L1 skips this and the field keeps the
					// value it already had.
					toInject.add(new VarInsnNode(ALOAD, 8));
					toInject.add(new InsnNode(ICONST_1));
					toInject.add(new FieldInsnNode(PUTFIELD,
							"net/minecraft/client/model/ModelBiped", "aimedBow",
							"Z"));
					toInject.add(L1);
					m.instructions.insert(insert, toInject);
					}
			}
		}
		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES	| ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}

	/**
	 * Prepends a music override to func_147109_W and adds a public forceSoundUpdate method to
	 * Minecraft.
	 */
	private byte[] transformdeobMinecraft(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.Minecraft");

		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator<MethodNode> methods = classNode.methods.iterator();
		Boolean insert = true;
		while (methods.hasNext()) {
			MethodNode m = methods.next();

			if (m.name.equals("func_147109_W")) {
				MC3ASMCorePlugin.logger.debug("Patching func_147109_W");
				InsnList toInject = new InsnList();
				LabelNode l0 = new LabelNode(new Label()),
						l1 = new LabelNode(new Label()),
						l2 = new LabelNode(new Label());
				// Stores ClientUtil.getMetroidMusic(this) in local 1 and returns it when it is
				// non-null. A null falls through to the original body, which may reuse slot 1
				// afterwards.
				toInject.add(l0);
				toInject.add(new VarInsnNode(ALOAD, 0));
				toInject.add(new MethodInsnNode(INVOKESTATIC,
						"cylatec/utils/ClientUtil", "getMetroidMusic",
						"(Lnet/minecraft/client/Minecraft;)Lnet/minecraft/client/audio/MusicTicker$MusicType;",
						false));
				toInject.add(new VarInsnNode(ASTORE, 1));
				toInject.add(l1);
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new JumpInsnNode(IFNULL, l2));
				toInject.add(new VarInsnNode(ALOAD, 1));
				toInject.add(new InsnNode(ARETURN));
				toInject.add(l2);
				m.instructions.insert(toInject);
			}
		}
		
		// This block is outside the loop, so forceSoundUpdate is added on every transform of
		// Minecraft, whether or not func_147109_W was found.
		MC3ASMCorePlugin.logger.debug("Inserting forceSoundUpdate");
		MethodNode m = new MethodNode(327680, ACC_PUBLIC, "forceSoundUpdate", "()V", null, null);
		InsnList toInject = new InsnList();
		LabelNode l0 = new LabelNode(), 
				l1 = new LabelNode(),
				l2 = new LabelNode(),
				l3 = new LabelNode();
		toInject.add(l0);
		// Calls update on the music ticker first and then on the sound handler, each read from the
		// instance fields by name.
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/Minecraft", "mcMusicTicker", "Lnet/minecraft/client/audio/MusicTicker;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "net/minecraft/client/audio/MusicTicker", "update", "()V", false));
		toInject.add(l1);
		toInject.add(new VarInsnNode(ALOAD, 0));
		toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/Minecraft", "mcSoundHandler", "Lnet/minecraft/client/audio/SoundHandler;"));
		toInject.add(new MethodInsnNode(INVOKEVIRTUAL, "net/minecraft/client/audio/SoundHandler", "update", "()V", false));
		toInject.add(l2);
		toInject.add(new InsnNode(RETURN));
		toInject.add(l3);
		m.instructions.insert(toInject);
		LocalVariableNode localVar = new LocalVariableNode("this", "Lnet/minecraft/client/Minecraft;", null, l0, l3, 0);
		localVar.accept(m);
		classNode.methods.add(m);

		
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES	| ClassWriter.COMPUTE_MAXS);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}

	/**
	 * Prepends an early return to every method named renderOxygenWarningOverlay, whatever its
	 * descriptor, taken when skipOxygenOverlay returns true.
	 */
	private byte[] transformOverlayOxygenWarning(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenWarning");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if (m.name.equals("renderOxygenWarningOverlay"))
			{
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenWarningOverlay");
				
				InsnList toInject = new InsnList();
				LabelNode l0 = new LabelNode(),
						l1 = new LabelNode();
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/compat/galacticraft/GalacticraftCoreCompat", "skipOxygenOverlay", "()Z", false));
				toInject.add(new JumpInsnNode(IFEQ, l1));
				// The plain RETURN assumes the matched methods return void.
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	/**
	 * Same guard as the warning overlay, here on renderOxygenTankIndicator. Both methods share the
	 * skipOxygenOverlay switch, so they return early on the same condition.
	 */
	private byte[] transformOverlayOxygenTanks(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlayOxygenTanks");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if (m.name.equals("renderOxygenTankIndicator"))
			{
				MC3ASMCorePlugin.logger.debug("Patching renderOxygenTankIndicator");
				
				InsnList toInject = new InsnList();
				LabelNode l0 = new LabelNode(),
						l1 = new LabelNode();
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/compat/galacticraft/GalacticraftCoreCompat", "skipOxygenOverlay", "()Z", false));
				toInject.add(new JumpInsnNode(IFEQ, l1));
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	/**
	 * Prepends the same kind of early return to onSoundPlayed, keyed on skipFrequencyModule
	 * instead.
	 */
	private byte[] transformEventHandlerGC(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated micdoodle8.mods.galacticraft.core.event.EventHandlerGC");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if (m.name.equals("onSoundPlayed"))
			{
				MC3ASMCorePlugin.logger.debug("Patching onSoundPlayed");
				
				InsnList toInject = new InsnList();
				LabelNode l0 = new LabelNode(),
						l1 = new LabelNode();
				toInject.add(l0);
				toInject.add(new MethodInsnNode(INVOKESTATIC, "cylatec/compat/galacticraft/GalacticraftCoreCompat", "skipFrequencyModule", "()Z", false));
				toInject.add(new JumpInsnNode(IFEQ, l1));
				toInject.add(new InsnNode(RETURN));
				toInject.add(l1);
				m.instructions.insert(toInject);
			}
		}
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	/**
	 * In renderFaceXPos and renderFaceZPos, when ClientProxy.correctV is set, recomputes two V
	 * texture values from renderMinY and renderMaxY just before the method first reads
	 * flipTexture.
	 */
	private byte[] transformdeobRenderBlocks(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.renderer.RenderBlocks");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if ((m.name.equals("renderFaceXPos") || m.name.equals("renderFaceZPos")) && m.desc.equals("(Lnet/minecraft/block/Block;DDDLnet/minecraft/util/IIcon;)V"))
			{
				if (m.name.equals("renderFaceXPos"))
					MC3ASMCorePlugin.logger.debug("Patching renderFaceXPos");
				else
					MC3ASMCorePlugin.logger.debug("Patching renderFaceZPos");
				
				// A fresh label for each method, since an ASM label node can belong to only one
				// instruction list.
				LabelNode l1 = new LabelNode();
			        
				int size = m.instructions.size();
				for (int i = 0; i < size; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					
					if (node instanceof LabelNode) {
						LabelNode label = (LabelNode)node;
						
					} else if (node instanceof FieldInsnNode) {
						FieldInsnNode fNode = (FieldInsnNode)node;
						// Only a GETFIELD of RenderBlocks.flipTexture counts as the anchor; every
						// other instruction is skipped.
						if (!(fNode.getOpcode() == GETFIELD
								&& fNode.owner.equals("net/minecraft/client/renderer/RenderBlocks")
								&& fNode.name.equals("flipTexture"))) continue;
						
					        InsnList toInject = null;
						
						toInject = new InsnList();
						toInject.add(new FieldInsnNode(GETSTATIC, "cylatec/client/ClientProxy", "correctV", "Z"));
						toInject.add(new JumpInsnNode(IFEQ, l1));
						// With the descriptor (Block, double, double, double, IIcon), slot 8 is
						// the IIcon argument: 0 this, 1 block, 2 to 7 the three doubles, 8 the
						// icon.
						toInject.add(new VarInsnNode(ALOAD, 8));
						toInject.add(new VarInsnNode(ALOAD, 0));
						toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/renderer/RenderBlocks", "renderMinY", "D"));
						// Multiplies the bound by 16 before passing it to getInterpolatedV. For
						// example, renderMinY 0.25 gives an argument of 4.0, and the float result
						// is widened to double for local 14.
						toInject.add(new LdcInsnNode(new Double(16.0)));
						toInject.add(new InsnNode(DMUL));
						toInject.add(new MethodInsnNode(INVOKEINTERFACE, "net/minecraft/util/IIcon", "getInterpolatedV", "(D)F", true));
						toInject.add(new InsnNode(F2D));						
						toInject.add(new VarInsnNode(DSTORE, 14));
						toInject.add(new VarInsnNode(ALOAD, 8));
						toInject.add(new VarInsnNode(ALOAD, 0));
						toInject.add(new FieldInsnNode(GETFIELD, "net/minecraft/client/renderer/RenderBlocks", "renderMaxY", "D"));
						toInject.add(new LdcInsnNode(new Double(16.0)));
						toInject.add(new InsnNode(DMUL));
						toInject.add(new MethodInsnNode(INVOKEINTERFACE, "net/minecraft/util/IIcon", "getInterpolatedV", "(D)F", true));
						toInject.add(new InsnNode(F2D));						
						// Local 16 gets the V for renderMaxY the same way. Both slots are written
						// as doubles, so the existing code at this point must already treat them
						// as doubles.
						toInject.add(new VarInsnNode(DSTORE, 16));
						toInject.add(l1);
						// before the ALOAD 0 that reads flipTexture
						m.instructions.insertBefore(node.getPrevious(), toInject);
						
						size += toInject.size();
						i += toInject.size();
						// Stops after the first flipTexture read, so each matching method is
						// patched once.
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
	 * At the start of ForgeHooksClient.getArmorModel, copies the incoming ModelBiped argument into
	 * MetroidArmor.originalModel before any other code runs.
	 */
	private byte[] transformForgeHooksClient(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraftforge.client.ForgeHooksClient");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if (m.name.equals("getArmorModel") && m.desc.equals("(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;ILnet/minecraft/client/model/ModelBiped;)Lnet/minecraft/client/model/ModelBiped;"))
			{
				MC3ASMCorePlugin.logger.debug("Patching deobfuscated getArmorModel");
				
				InsnList toInject = new InsnList();
				LabelNode l0 = new LabelNode();
				toInject.add(l0);
				// Slot 3 holds the ModelBiped only when the parameters start at slot 0, as in a
				// static method: 0 entity, 1 stack, 2 int, 3 model.
				toInject.add(new VarInsnNode(ALOAD, 3));
				toInject.add(new FieldInsnNode(PUTSTATIC, "cylatec/armor/MetroidArmor", "originalModel", "Lnet/minecraft/client/model/ModelBiped;"));
				m.instructions.insert(toInject);
			}
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		MC3ASMCorePlugin.logger.debug("Patching successful");
		return writer.toByteArray();
	}
	
	/**
	 * Brackets orientCamera with Util.renderTick: sets it to true on entry and back to false
	 * before each RETURN.
	 */
	private byte[] transformDeobEntityRenderer(byte[] bytes) {
		MC3ASMCorePlugin.logger.debug("Patching deobfuscated net.minecraft.client.renderer.EntityRenderer");
		
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);
	
		Iterator<MethodNode> methods = classNode.methods.iterator();
		while (methods.hasNext())
		{
			MethodNode m = (MethodNode)methods.next();
	
			if (m.name.equals("orientCamera"))
			{
				MC3ASMCorePlugin.logger.debug("Patching orientCamera");
				
				InsnList toInject = null;
				
				toInject = new InsnList();
				toInject.add(new LabelNode(new Label()));
				toInject.add(new InsnNode(ICONST_1));
				toInject.add(new FieldInsnNode(PUTSTATIC, "cylatec/utils/Util", "renderTick", "Z"));
				// ASM's insert moves the nodes out and leaves toInject empty, which is why the
				// same list can be refilled for each RETURN below.
				m.instructions.insert(toInject);
				
				int size = m.instructions.size();
				for (int i = 0; i < size; i++) {
					AbstractInsnNode node = m.instructions.get(i);
					// Only the RETURN opcode is matched, so the method is treated as void.
					if (node.getOpcode() == RETURN) {
						toInject.add(new InsnNode(ICONST_0));
						toInject.add(new FieldInsnNode(PUTSTATIC, "cylatec/utils/Util", "renderTick", "Z"));
						toInject.add(new LabelNode(new Label()));
						m.instructions.insertBefore(node, toInject);
						// Three nodes went in before the RETURN, pushing it from i to i+3. For
						// example, a RETURN at index 10 moves to 13, i becomes 13, and the loop's
						// i++ moves past it. size grows by 3, so the scan still reaches the end.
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
	 * Rewrites the owner of matching GL calls to cylatec/client/GLBypass and keeps their names and
	 * descriptors, so GLBypass must declare static methods with the same signatures. The counts
	 * are used only for the log lines.
	 */
	private byte[] bypass(String name, byte[] bytes) {
		int blendBypassed = 0, disenableBypassed = 0;
		ClassNode classNode = new ClassNode();
		ClassReader classReader = new ClassReader(bytes);
		classReader.accept(classNode, 0);

		Iterator methods = classNode.methods.iterator();
		while (methods.hasNext()) {
			MethodNode m = (MethodNode) methods.next();
						
			for (int i = 0; i < m.instructions.size(); i++) {
				AbstractInsnNode n = m.instructions.get(i);
				if (n instanceof MethodInsnNode) {
					MethodInsnNode mNode = (MethodInsnNode) n;
					
					// glBlendFunc(II)V is redirected only from GL11. glEnable and glDisable with
					// (I)V are redirected from GL11 and from extendedshaders/core/Bypass, except
					// while that Bypass class is itself being transformed, so its own calls stay
					// as they are. The else-if means each instruction is rewritten at most once.
					if (mNode.getOpcode() == INVOKESTATIC
						&& mNode.owner.equals("org/lwjgl/opengl/GL11")
						&& mNode.name.equals("glBlendFunc")
						&& mNode.desc.equals("(II)V")) {
						mNode.owner = "cylatec/client/GLBypass";
						blendBypassed++;
					}
					
					else if (!name.equals("extendedshaders.core.Bypass")
						&& mNode.getOpcode() == INVOKESTATIC
						&& (mNode.owner.equals("org/lwjgl/opengl/GL11")||mNode.owner.equals("extendedshaders/core/Bypass"))
						&& (mNode.name.equals("glEnable")||mNode.name.equals("glDisable"))
						&& mNode.desc.equals("(I)V")) {
						mNode.owner = "cylatec/client/GLBypass";
						disenableBypassed++;
					}
				}
			}
		}

		// Flags 0 are enough here: only owners change, so stack shapes and the frames read in stay
		// valid.
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);

		// Example: a class with two glBlendFunc calls and three glEnable calls logs the first
		// message with 2 and the second with 3. A class with no matches logs nothing but is still
		// parsed and rewritten.
		if (blendBypassed > 0)
			MC3ASMCorePlugin.logger.debug("Bypassed " + Integer.toString(blendBypassed) + " glBlendFunc() calls in " + name);
		if (disenableBypassed > 0)
			MC3ASMCorePlugin.logger.debug("Bypassed " + Integer.toString(disenableBypassed) + " glEnable() and glDisable() calls in " + name);

		return writer.toByteArray();
	}

}
