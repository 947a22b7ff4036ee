// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world.chunk;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public interface IChunkProvider
{
    boolean func_73149_a(int x, int z);

    Chunk func_73154_d(int x, int z);

    Chunk func_73158_c(int x, int z);

    void func_73153_a(IChunkProvider provider, int x, int z);

    boolean func_73151_a(boolean all, IProgressUpdate progress);

    boolean func_73156_b();

    boolean func_73157_c();

    String func_73148_d();

    List func_73155_a(EnumCreatureType type, int x, int y, int z);

    ChunkPosition func_147416_a(World world, String name, int x, int y, int z);

    int func_73152_e();

    void func_82695_e(int x, int z);

    void func_104112_b();
}
