#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin:copy-dependencies copied every AAR
# into target/aar-files/ ; unpacks each into target/aar/<groupId>.<artifactId>-<version>/ .
#  1. merges each AAR's classes.jar (and libs/*.jar) into target/classes, so javac/kotlinc/surefire see them
#  2. runs aapt over app res + every AAR's res -> resource apk + R.java for each library package
#     (Debian's aapt 1, Debian's aapt2, or aapt2 from Maven Central; see MODE)
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1            # ${project.basedir}
T=$2               # ${project.build.directory}
FW=$3              # aapt, aapt2-debian: framework-res.apk (API 29) for -I ; aapt2: the android-all jar
MODE=${4:-aapt}    # aapt         = Debian aapt 1 (package aapt)
                   # aapt2-debian = Debian aapt2 2.19-debian (package aapt; built for every Debian architecture)
                   # aapt2        = com.android.tools.build:aapt2:<v>:linux copied to target/aapt2/ (x86_64 only)
A2_DEBIAN=${5:-/usr/lib/android-sdk/build-tools/debian/aapt2}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
AAR=$T/aar
CLASSES=$T/classes
GEN=$T/generated-sources/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

mkdir -p "$CLASSES" "$GEN" "$T/test-classes/com/android/tools" "$AAR"

# ---- 0. unpack every .aar that maven-dependency-plugin:copy-dependencies put in target/aar-files
for f in "$T"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f"); touch "$d"
  fi
done

# ---- 1. classes -------------------------------------------------------------------------
STAMP=$T/aar-classes.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$AAR" -name classes.jar -newer "$STAMP" | head -1)" ]; then
  SERV=$T/aar-services; rm -rf "$SERV"; mkdir -p "$SERV"
  for jar in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp=$(mktemp -d)
    (cd "$tmp" && "$JAR" xf "$jar")
    # META-INF/services files of several jars must be concatenated, not overwritten
    if [ -d "$tmp/META-INF/services" ]; then
      for s in "$tmp"/META-INF/services/*; do [ -f "$s" ] && { cat "$s"; echo; } >> "$SERV/$(basename "$s")"; done
      rm -rf "$tmp/META-INF/services"
    fi
    rm -f "$tmp"/META-INF/MANIFEST.MF "$tmp"/META-INF/*.SF "$tmp"/META-INF/*.RSA "$tmp"/META-INF/*.DSA
    cp -r "$tmp"/. "$CLASSES"/
    rm -rf "$tmp"
  done
  if [ -n "$(ls -A "$SERV")" ]; then mkdir -p "$CLASSES/META-INF/services"; cp "$SERV"/* "$CLASSES/META-INF/services/"; fi
  touch "$STAMP"
fi

# ---- 2. resources -----------------------------------------------------------------------
# (aapt, aapt2-debian) -I framework-res.apk only knows the attributes of API 29: drop qualifier dirs for
# API >= 30 and the android:lStar attribute (API 31) that androidx.core >= 1.7 uses in color state lists.
RES_OUT=$T/aar-res
rm -rf "$RES_OUT"; mkdir -p "$RES_OUT"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a library whose R.txt is empty references no R class: no R.java needed for it
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [ "$MODE" = aapt2 ]; then S_ARGS+=(-S "$d/res"); continue; fi   # aapt2 links against android-all: no clean-up
  mkdir -p "$RES_OUT/$name"
  for rd in "$d"/res/*/; do
    q=$(basename "$rd")
    if echo "$q" | grep -Eq -- '-v(3[0-9]|[4-9][0-9])(-|$)'; then continue; fi
    cp -r "$rd" "$RES_OUT/$name/"
  done
  { grep -rlZ 'android:lStar' "$RES_OUT/$name" || true; } | xargs -0 -r sed -i \
      -e 's/ *android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"[^>]*\/>/d'
  # aapt2-era shorthand that aapt 1 rejects ("Found tag id where item is expected"); aapt2 knows it
  if [ "$MODE" = aapt ]; then
    { grep -rlZ '<id name=' "$RES_OUT/$name" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
  fi
  S_ARGS+=(-S "$RES_OUT/$name")
done
# <macro> (newer aapt2 only; material 1.9.0+ uses it, 1.6.0 does not) is unknown to aapt 1 and Debian aapt2 2.19
# ("unknown resource type 'macro'"). A macro is a link-time text substitution with no id and no R field:
# drop the <macro> definitions and write their values in place of every @macro/name reference.
if [ "$MODE" != aapt2 ] && [ -n "$(ls -A "$RES_OUT")" ] && grep -rqs '<macro' "$RES_OUT"; then
  python3 - "$RES_OUT" <<'PY'
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
macros = {}
for p in files:
    if '/values' not in p: continue
    s = open(p, encoding='utf-8').read()
    if '<macro' not in s: continue
    for name, val in macro_re.findall(s):
        macros[name] = val.strip().replace('"', '&quot;')
    open(p, 'w', encoding='utf-8').write(macro_re.sub('', s))
ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
def resolve(m, depth=0):
    v = macros[m.group(1)]                      # KeyError = a macro defined nowhere: let it fail loudly
    return ref.sub(lambda n: resolve(n, depth + 1), v) if depth < 10 else v
n = 0
for p in files:
    s = open(p, encoding='utf-8').read()
    if '@macro/' in s:
        s2, k = ref.subn(resolve, s); n += k
        open(p, 'w', encoding='utf-8').write(s2)
print(f'android-prep: inlined {len(macros)} <macro>s at {n} @macro references')
PY
fi
# the SDK packages of this tree read their own R classes; its face-model packages read the placeholder models in res/raw
PKGS+=(com.telrofen.welcome_sdk com.telrofen.core_light com.telrofen.model_id_face_detection com.telrofen.model_face_recognition com.telrofen.model_liveness_detection)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
APP_R_REL=$(echo "$APP_PKG" | tr . /)/R.java
if [ "$MODE" = aapt2 ] || [ "$MODE" = aapt2-debian ]; then
  if [ "$MODE" = aapt2 ]; then
    A2=$T/aapt2/aapt2
    if [ ! -x "$A2" ]; then (cd "$T/aapt2" && "$JAR" xf aapt2-*-linux.jar aapt2 && chmod +x aapt2); fi
  else
    A2=$A2_DEBIAN
    [ -x "$A2" ] || { echo "android-prep: $A2 not found (apt-get install aapt)" >&2; exit 1; }
  fi
  FLAT=$T/aapt2-flat; rm -rf "$FLAT"; mkdir -p "$FLAT"
  R_ARGS=()
  i=0
  for sdir in "${S_ARGS[@]}"; do
    [ "$sdir" = -S ] && continue
    i=$((i+1)); "$A2" compile --dir "$sdir" -o "$FLAT/$i.zip"
    R_ARGS=(-R "$FLAT/$i.zip" "${R_ARGS[@]}")     # aapt2: later -R wins, so app (first -S) goes last
  done
  # every committed R.java (found by its 'public final class R') pins its ids
  mapfile -t COMMITTED_RS < <(grep -rl --include=R.java -E 'public final class R\b' "$BASE/src/main/java" || true)
  STABLE=$T/stable-ids.txt
  python3 "$BASE/build/stable-ids.py" "$STABLE" "$APP_PKG" "${COMMITTED_RS[@]}"
  A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")   # the app's assets go into the apk
  "$A2" link -o "$T/resources.ap_" -I "$FW" --manifest "$MANIFEST" --java "$GEN" \
    --auto-add-overlay --extra-packages "$EXTRA" --stable-ids "$STABLE" "${A_ARGS[@]}" "${R_ARGS[@]}"
else
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FW" "${S_ARGS[@]}" $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
    -J "$GEN" --extra-packages "$EXTRA" \
    -F "$T/resources.ap_"
fi

# androidx.core's R.styleable.ColorStateListItem_android_lStar is read by ColorStateListInflaterCompat;
# with the attribute stripped it must still exist: alias it to the (app-namespace) lStar index.
for r in $(grep -rl 'ColorStateListItem_lStar' "$GEN" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i -E 's/^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' "$r"
done

# The committed R.java files (com.talrovio, com.telrofen.core_light) stay out of the build: the generated ones stand in.
# Every committed id that aapt made must have kept its value, or the build fails. A committed id whose resource
# is not in src/main/res yet is added to the generated R with its committed value (and counted), so that code
# naming it compiles; at run time it is a missing resource until the resource is written.
python3 "$BASE/build/r-merge.py" "$GEN" "${COMMITTED_RS[@]}"

# ---- 3. Robolectric build-system API ----------------------------------------------------
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
android_merged_assets=$BASE/src/main/assets
EOF
echo "android-prep: $(ls "$AAR" | wc -l) aars, ${#PKGS[@]} library R packages, apk $(stat -c %s "$T/resources.ap_") bytes"
