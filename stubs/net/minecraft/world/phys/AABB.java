// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    private final double[] min, max;
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { min = new double[] {x1, y1, z1}; max = new double[] {x2, y2, z2}; }
    public AABB m_82377_(double x, double y, double z) { return new AABB(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z); }
    public AABB m_82400_(double amount) { return m_82377_(amount, amount, amount); }
    public boolean m_82381_(AABB other) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= other.max[i] || max[i] <= other.min[i]) return false;
        }
        return true;
    }
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] step = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        double enter = 0.0D, exit = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0.0D) {
                if (start[i] < min[i] || start[i] > max[i]) return Optional.empty();
                continue;
            }
            double near = (min[i] - start[i]) / step[i], far = (max[i] - start[i]) / step[i];
            enter = Math.max(enter, Math.min(near, far));
            exit = Math.min(exit, Math.max(near, far));
        }
        // A start inside the box gives the start point here, while Minecraft's clip gives empty
        // then.
        return enter > exit ? Optional.empty() : Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(enter)));
    }
}
