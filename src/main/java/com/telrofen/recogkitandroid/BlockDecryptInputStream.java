/*
 * Decrypts a stream made of 8-byte blocks as it is read. The constructors derive four 32-bit round
 * keys from two key words and an optional delta. Every read goes through ensureBlock, which fills
 * the next block from a 4096-byte buffered source and decrypts it with a reduced-round XTEA-style
 * routine. In mode 3 it also XORs each block with the previous ciphertext block, CBC-style. One
 * byte of lookahead is kept in currentByte so the final block can be recognised; that block's last
 * decrypted byte gives how many trailing bytes to drop. A pair of periods can limit decryption to
 * the first blocks of each cycle, passing the rest through unchanged.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockDecryptInputStream extends FilterInputStream {

    /**
     * (sqrt(5) - 1) * 32768 is about 40503.6; the double narrows to int 40503, and the short cast
     * then wraps it to -25033, so the per-round sums in decryptBlock are negative multiples.
     */
    private static final short GOLDEN_DELTA = (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

    /**
     * Number of blocks decrypted at the start of each cycle; the remaining blocks of the cycle are
     * passed through as read.
     */
    private final int resetPeriod;
    /**
     * Cycle length in blocks; when it equals resetPeriod, every block is decrypted.
     */
    private final int cyclePeriod;

    /**
     * Round keys set once by the constructor: k0/k1 undo the v0 half and k2/k3 undo the v1 half in
     * decryptBlock.
     */
    private int k0, k1, k2, k3;
    /**
     * Only the value 3 turns on chaining with iv.
     */
    private int mode;
    private int rounds;

    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise this holds the next
     * source byte, or -1 at end of source.
     */
    private int currentByte = Integer.MAX_VALUE;

    /**
     * 1-based position inside the current cycle, wrapping back to 1 after cyclePeriod.
     */
    private int cycleCount = 1;

    private byte[] block = new byte[8];

    /**
     * In mode 3, holds the previous ciphertext block; the first block is XORed with init_vector.
     */
    private byte[] iv = new byte[8];

    /**
     * Keeps the ciphertext of the current block, because decryption overwrites block in place, so
     * that it can become the next iv.
     */
    private byte[] savedBlock = new byte[8];

    /**
     * Starts at 8 so the first read loads a block; a new block is loaded only when this is exactly
     * 8.
     */
    private int blockPos = 8;

    /**
     * Number of valid bytes in block: 8, except on the final block, where padding is removed.
     */
    private int blockLength = 8;

    /**
     * Uses fixed periods of 100 and 100, so every block is decrypted; xtea_key needs at least two
     * entries, and init_vector needs 8 bytes when type is 3.
     */
    public BlockDecryptInputStream(InputStream in,
                                   int[] xtea_key,
                                   int xtea_delta,
                                   byte[] init_vector,
                                   int num,
                                   int type) throws IOException {
        super(new BufferedInputStream(in, 4096));

        // Clamps the round count to 5..16: num 3 gives 5 and num 20 gives 16.
        this.rounds = Math.min(Math.max(num, 5), 16);
        this.mode = type;

        if (type == 3) {
            System.arraycopy(init_vector, 0, this.iv, 0, 8);
        }

        // Packs key[0] into the high word and key[1] into the low word; the 0xFFFFFFFFL masks stop
        // a negative key[1] from sign-extending over the high half.
        long seed = ((xtea_key[0] & 0xFFFFFFFFL) << 32) | (xtea_key[1] & 0xFFFFFFFFL);
        if (xtea_delta == 0) {
            k0 = (int) seed;
            // The arithmetic shift keeps the seed's sign, so k1 and k3 both come from a signed
            // seed/8.
            long seed2 = (seed >> 3);
            k1 = (int) ((seed2 * GOLDEN_DELTA) >> 32);
            k2 = (int) (seed >> 32);
            k3 = (int) (seed2 + GOLDEN_DELTA);
        } else {
            // With a nonzero delta, k0 and k3 are the low and high key words, and k1 and k2 mix k0
            // with the delta.
            k0 = (int) seed;
            k1 = k0 * xtea_delta;
            k2 = k0 ^ xtea_delta;
            k3 = (int) (seed >> 32);
        }
        this.resetPeriod = 100;
        this.cyclePeriod = 100;
    }

    /**
     * Same key setup as the other constructor, but npass and cnbr set the partial-decryption
     * cycle.
     */
    public BlockDecryptInputStream(InputStream in,
                                   int[] xtea_key,
                                   int xtea_delta,
                                   byte[] init_vector,
                                   int num,
                                   int type,
                                   int npass,
                                   int cnbr) throws IOException {
        super(new BufferedInputStream(in, 4096));

        this.rounds = Math.min(Math.max(num, 5), 16);
        this.mode = type;

        if (type == 3) {
            System.arraycopy(init_vector, 0, this.iv, 0, 8);
        }

        long seed = ((xtea_key[0] & 0xFFFFFFFFL) << 32) | (xtea_key[1] & 0xFFFFFFFFL);
        if (xtea_delta == 0) {
            k0 = (int) seed;
            long seed2 = (seed >> 3);
            k1 = (int) ((seed2 * GOLDEN_DELTA) >> 32);
            k2 = (int) (seed >> 32);
            k3 = (int) (seed2 + GOLDEN_DELTA);
        } else {
            k0 = (int) seed;
            k1 = k0 * xtea_delta;
            k2 = k0 ^ xtea_delta;
            k3 = (int) (seed >> 32);
        }
        // Example: npass 2, cnbr 5 decrypts blocks 1-2 of every five and passes blocks 3-5 through
        // raw.
        this.resetPeriod = npass;
        this.cyclePeriod = cnbr;
    }

    @Override
    public int read() throws IOException {
        this.ensureBlock();
        // Reached only after the padded final block is used up; that block stops blockPos below 8,
        // so no further block is loaded and every later call returns -1.
        if (this.blockPos >= this.blockLength) {
            return -1;
        }
        return this.block[this.blockPos++] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Copies one byte at a time, loading a new block through ensureBlock whenever the current
        // one is used up.
        int i = off;
        int imax = off + len;
        while (i < imax) {
            this.ensureBlock();
            if (this.blockPos >= this.blockLength) {
                if (i == off) {
                    return -1;
                }
                // Equals i - off, the bytes copied so far: off 2, len 10, stopping at i 7 returns
                // 5.
                return len - (imax - i);
            }
            b[i++] = this.block[this.blockPos++];
        }
        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skips by reading, so skipped blocks are still decrypted and the chaining and cycle state
        // stay in step; returns fewer than n at end.
        long k = 0L;
        while (k < n && read() != -1) {
            ++k;
        }
        return k;
    }

    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current block (at most 8), and may load the next block
        // to get them.
        this.ensureBlock();
        return this.blockLength - this.blockPos;
    }

    @Override
    public boolean markSupported() {
        // Block, chaining and cycle state cannot be rewound, so mark/reset is refused.
        return false;
    }

    private void decryptBlock() {

        if (this.mode == 3) {
            // Saves the ciphertext before it is overwritten, for use as the next iv.
            System.arraycopy(block, 0, savedBlock, 0, block.length);
        }

        // Big-endian packing; each mask drops the sign extension of the promoted byte.
        int v0 = (block[0] << 24 & 0xFF000000) + (block[1] << 16 & 0x00FF0000) + (block[2] << 8 & 0x0000FF00) + (block[3] & 0x000000FF);
        int v1 = (block[4] << 24 & 0xFF000000) + (block[5] << 16 & 0x00FF0000) + (block[6] << 8 & 0x0000FF00) + (block[7] & 0x000000FF);
        for (int i = 0; i < rounds; i++) {
            // Round sum counts down from rounds * delta
            int sum = (rounds - i) * GOLDEN_DELTA;
            // Since + binds tighter than ^, this is ((v0<<4)+k2) ^ (v0+sum) ^ ((v0>>>5)+k3); v1 is
            // undone before v0 in each round, and the order matters.
            v1 -= (v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3;
            v0 -= (v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1;
        }

        // Writes both halves back big-endian into the same array.
        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) (v0);

        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) (v1);

        if (this.mode == 3) {
            for (int i = 0; i < 8; i++) {
                block[i] ^= iv[i];
            }
            // The saved ciphertext of this block becomes the chaining value for the next one.
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
    }

    private int ensureBlock() throws IOException {

        // The first call primes the one-byte lookahead.
        if (this.currentByte == Integer.MAX_VALUE) {
            this.currentByte = in.read();
        }

        if (this.blockPos == 8) {
            int nbread;
            int dlen = 8;

            block[0] = (byte) (currentByte);
            // A block is needed but the source is exhausted, so even an empty input throws here
            // instead of returning -1.
            if (currentByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int ndone = 1;
            // Loops because a single read may return fewer bytes than asked.
            do {
                nbread = in.read(block, ndone, dlen - ndone);
                if (nbread > 0) {
                    ndone += nbread;
                } else {
                    break;
                }
            } while (ndone < dlen);
            // Input length must be a multiple of 8; a short tail block throws.
            if (ndone < dlen) {
                throw new IllegalStateException("unexpected block size");
            }
            if (this.resetPeriod == this.cyclePeriod) {
                decryptBlock();
            } else {
                // Example: resetPeriod 2, cyclePeriod 5 gives counts 1,2,3,4,5,1…, and only counts
                // 1 and 2 decrypt.
                if (this.cycleCount <= this.resetPeriod)
                    decryptBlock();

                if (this.cycleCount < this.cyclePeriod)
                    this.cycleCount++;
                else
                    this.cycleCount = 1;
            }
            // Reads one byte past the block to learn whether this block is the last one.
            this.currentByte = in.read();
            this.blockPos = 0;
            // On the final block, the last decrypted byte is the pad count: a value of 3 leaves 5
            // valid bytes.
            this.blockLength = currentByte >= 0 ? 8 : (8 - (block[7] & 0xFF));
        }

        return this.blockLength;
    }
}
