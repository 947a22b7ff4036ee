/*
 * An IChunkProvider that supplies nothing: every boolean query answers false, chunk and position
 * lookups return null, the count returns 0, the list query returns an empty list and the void
 * methods do nothing. The string "empty provider" is its only fixed content.
 */
package cylatec.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class EmptyChunkProvider implements IChunkProvider
{
	@Override
	public boolean func_73149_a(int par1, int par2)
	{
		return false;
	}

	@Override
	public Chunk func_73154_d(int p_73154_1_, int p_73154_2_) {
		// Callers get null rather than a chunk, so any use of the result must check for it.
		return null;
	}

	@Override
	public Chunk func_73158_c(int x, int z) {
		return null;
	}

	@Override
	public void func_73153_a(IChunkProvider p_73153_1_, int p_73153_2_,
			int p_73153_3_) {
		
	}

	@Override
	public boolean func_73151_a(boolean p_73151_1_,
			IProgressUpdate p_73151_2_) {
		return false;
	}

	@Override
	public boolean func_73156_b() {
		return false;
	}

	@Override
	public boolean func_73157_c() {
		return false;
	}

	@Override
	public String func_73148_d() {
		return "empty provider";
	}

	@Override
	public List func_73155_a(EnumCreatureType p_73155_1_, int p_73155_2_,
			int p_73155_3_, int p_73155_4_) {
		// A new ArrayList is built on every call, so no list is shared between callers.
		return new ArrayList();
	}

	@Override
	public ChunkPosition func_147416_a(World p_147416_1_, String p_147416_2_,
			int p_147416_3_, int p_147416_4_, int p_147416_5_) 
	{
		return null;
	}

	@Override
	public int func_73152_e() 
	{
		return 0;
	}

	@Override
	public void func_82695_e(int p_82695_1_, int p_82695_2_) 
	{
		
	}

	@Override
	public void func_104112_b() 
	{
		
	}
}
