// Stand-in for Minecraft's Vec3 (host): three doubles, decoded from a JSON [x, y, z].
package net.minecraft.world.phys;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import org.joml.Vector3f;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public static final Codec<Vec3> f_231074_ = json -> Codec.FLOAT.listOf().decode(json).flatMap(list -> list.size() == 3
            ? DataResult.success(new Vec3(list.get(0), list.get(1), list.get(2)))
            : DataResult.error("Vec3 needs 3 numbers, got " + list));

    public Vector3f m_252839_() { return new Vector3f((float) x, (float) y, (float) z); }
}
