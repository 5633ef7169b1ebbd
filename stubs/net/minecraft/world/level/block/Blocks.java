// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50016_ = new Block(true, false), f_49990_ = new Block(true, true), f_50652_ = new Block(false, false);
}
