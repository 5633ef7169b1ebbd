// Stand-in for Minecraft's Block, with its one BlockState and FluidState.
package net.minecraft.world.level.block;

public class Block {
    private final BlockState state;
    public Block(boolean replaceable, boolean fluid) { state = new BlockState(replaceable, new FluidState(!fluid)); }
    public BlockState m_49966_() { return state; }
    public record BlockState(boolean m_247087_, FluidState m_60819_) {}
    public record FluidState(boolean m_76178_) {}
}
