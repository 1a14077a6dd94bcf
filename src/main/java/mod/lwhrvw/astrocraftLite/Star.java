/*
 * Describes one star as decoded from stars.json: a position given either as XYZ or as equatorial
 * degrees, a colour, a radius and an optional rotation in degrees. getPosition prefers the XYZ
 * form, then converts right ascension and declination to a unit direction, and otherwise falls
 * back to the origin. DUMMY_STAR is what StarRenderer holds when there are no stars.
 */
package mod.lwhrvw.astrocraftLite;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public record Star(Optional<Vec3> positionXYZ, Optional<List<Float>> positionEQ, Vec3 colorRGB, float radius, Optional<Float> rotation) {

    private Vector3f getXYZFromEQ(List<Float> positionEQ) {
        // The list must hold at least two entries, RA then DEC in degrees. Both are converted to
        // radians, and the +Y unit vector is turned by DEC about Z and then by -RA about X. For
        // example, DEC 0 with RA 0 stays (0,1,0), and DEC 90 gives (-1,0,0) for any RA.
        float RA = positionEQ.get(0) * (float)Math.PI / 180f;
        float DEC = positionEQ.get(1) * (float)Math.PI / 180f;
        return new Vector3f(0f, 1f, 0f).rotateZ(DEC).rotateX(-RA);
    }

    public Vector3f getPosition() {
        // When both position forms are present, the XYZ form wins and positionEQ is ignored.
        if (this.positionXYZ().isPresent()) {
            return this.positionXYZ().get().m_252839_();
        }
        else if (this.positionEQ().isPresent()) {
            return getXYZFromEQ(this.positionEQ().get());
        }
        else {
            return new Vector3f(0, 0, 0);
        }
    }

    public static final Star DUMMY_STAR = new Star(
            Optional.empty(),
            Optional.empty(),
            Vec3.f_82478_,
            0,
            Optional.of(0f)
    );

    public static final Codec<Star> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Vec3.f_231074_.optionalFieldOf("positionXYZ").forGetter(Star::positionXYZ),
                    Codec.FLOAT.listOf().optionalFieldOf("positionEQ").forGetter(Star::positionEQ),
                    Vec3.f_231074_.fieldOf("colorRGB").orElse(new Vec3(1.0, 1.0, 1.0)).forGetter(Star::colorRGB),
                    Codec.FLOAT.fieldOf("radius").forGetter(Star::radius),
                    Codec.FLOAT.optionalFieldOf("rotation").forGetter(Star::rotation)
            ).apply(instance, Star::new)
    );
}
