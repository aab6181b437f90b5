// Stand-in: part of the onboarding server stand-in (see OmniStandIn). What the server measures in an uploaded image.
package com.telrofen.omni;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An uploaded image, with plain measures taken from its pixels: mean brightness, the share of glare (near-white)
 * pixels, sharpness (mean gradient), a small grey thumbnail to compare faces by, and the text fields a PNG
 * carries (tEXt chunks), which stand in for what the server would read off a document.
 */
final class OmniImage {
  static final int THUMB = 16;

  final int width;
  final int height;
  final double brightness;
  final double glare;
  final double sharpness;
  final double[] thumb;
  final Map<String, String> text;

  private OmniImage(BufferedImage img, Map<String, String> text) {
    width = img.getWidth();
    height = img.getHeight();
    int n = width * height;
    double sum = 0, sharp = 0;
    int bright = 0;
    double[] grey = new double[n];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int rgb = img.getRGB(x, y);
        double g = (0.299 * ((rgb >> 16) & 255) + 0.587 * ((rgb >> 8) & 255) + 0.114 * (rgb & 255)) / 255.0;
        grey[y * width + x] = g;
        sum += g;
        if (g > 0.97) bright++;
        if (x > 0) sharp += Math.abs(g - grey[y * width + x - 1]);
        if (y > 0) sharp += Math.abs(g - grey[(y - 1) * width + x]);
      }
    }
    brightness = sum / n;
    glare = (double) bright / n;
    sharpness = sharp / Math.max(1, 2 * n - width - height);
    thumb = new double[THUMB * THUMB];
    for (int ty = 0; ty < THUMB; ty++) {
      for (int tx = 0; tx < THUMB; tx++) {
        thumb[ty * THUMB + tx] = grey[(ty * height / THUMB) * width + tx * width / THUMB];
      }
    }
    this.text = text;
  }

  /** The image in {@code bytes}, or null when they hold none ImageIO can read. */
  static OmniImage read(byte[] bytes) {
    if (bytes == null || bytes.length == 0) return null;
    try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
      Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
      if (!readers.hasNext()) return null;
      ImageReader reader = readers.next();
      reader.setInput(in);
      BufferedImage img = reader.read(0);
      Map<String, String> text = new LinkedHashMap<>();
      IIOMetadata meta = reader.getImageMetadata(0);
      if (meta != null && meta.isStandardMetadataFormatSupported()) {
        collectText(meta.getAsTree("javax_imageio_1.0"), text);
      }
      reader.dispose();
      return img == null ? null : new OmniImage(img, text);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private static void collectText(Node node, Map<String, String> out) {
    if ("TextEntry".equals(node.getNodeName())) {
      NamedNodeMap a = node.getAttributes();
      Node k = a.getNamedItem("keyword");
      Node v = a.getNamedItem("value");
      if (k != null && v != null) out.put(k.getNodeValue(), v.getNodeValue());
    }
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) collectText(c, out);
  }

  /** How alike two images look, 0..1: one less the mean difference of their normalised thumbnails. */
  double similarity(OmniImage other) {
    double[] a = normalise(thumb), b = normalise(other.thumb);
    double d = 0;
    for (int i = 0; i < a.length; i++) d += Math.abs(a[i] - b[i]);
    return Math.max(0, 1 - d / a.length);
  }

  private static double[] normalise(double[] v) {
    double min = 1, max = 0;
    for (double x : v) { min = Math.min(min, x); max = Math.max(max, x); }
    double span = max - min < 1e-6 ? 1 : max - min;
    double[] out = new double[v.length];
    for (int i = 0; i < v.length; i++) out[i] = (v[i] - min) / span;
    return out;
  }

  /** Why the image can't be used as a document side, or null when it can. */
  String documentProblem() {
    if (Math.min(width, height) < 120) return "NO_DOCUMENT";
    if (glare > 0.25) return "GLARE";
    if (sharpness < 0.004) return "BLUR";
    if (brightness < 0.12) return "TOO_DARK";
    return null;
  }
}
