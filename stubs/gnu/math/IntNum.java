// Stands in for Kawa's runtime (gnu.math.IntNum): an exact integer of any size.
package gnu.math;

import java.math.BigInteger;

/**
 * Lacks Kawa's value-based equals and hashCode, so two IntNums compare only by identity.
 */
public class IntNum extends Number {
    private final BigInteger value;

    private IntNum(BigInteger value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(BigInteger.valueOf(value));
    }

    /** Reads little-endian two's-complement 32-bit words: {-16537100, 0} is 4278430196. */
    public static IntNum make(int[] words) {
        byte[] bigEndian = new byte[words.length * 4];
        for (int i = 0; i < words.length; i++)
            for (int b = 0; b < 4; b++)
                bigEndian[bigEndian.length - 1 - (i * 4 + b)] = (byte) (words[i] >>> (8 * b));
        return new IntNum(new BigInteger(bigEndian));
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
