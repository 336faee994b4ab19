#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml):
#  1. unpacks the classes of the AARs that Maven copied to target/aars into target/classes,
#     and their resources and manifests into target/aar;
#  2. makes target/built-sources: src/main/java less the files listed in build/not-built.txt;
#  3. runs Debian's aapt: R for the app and for every library package, and the resource
#     package that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar

# 1. AARs
# The stamp lists the AARs unpacked: a new or dropped AAR unpacks them again.
if [ ! -f $T/aar/.stamp ] || [ "$(ls $T/aars)" != "$(cat $T/aar/.stamp)" ] || [ -n "$(find $T/aars -name '*.aar' -newer $T/aar/.stamp)" ]; then
  rm -rf $T/aar && mkdir -p $T/aar
  for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
    rm -rf "$d"/classes.jar "$d"/libs
    if [ -d "$d/res" ]; then
      # aapt 1 and the API 29 framework know no android:lStar and no -v31 and later folders.
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      grep -rl 'lStar' "$d/res" 2>/dev/null | xargs -r sed -i -e '/android:lStar/d' -e 's/ android:lStar="[^"]*"//g' || true
      # aapt 1 reads <id name=...> only as <item type="id" ...>, and no attribute twice in a styleable.
      python3 build/fix-values.py "$d/res"
    fi
  done
  ls $T/aars > $T/aar/.stamp
fi

# 2. Sources in the build
rm -rf $T/built-sources && mkdir -p $T/built-sources
ROOT=$(pwd)
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' build/not-built.txt | sed 's#^src/main/java/##' | sort > $T/not-built.sorted || true
comm -23 $T/all-sources.txt $T/not-built.sorted | while read -r p; do
  mkdir -p "$T/built-sources/$(dirname "$p")"
  ln -s "$ROOT/src/main/java/$p" "$T/built-sources/$p"
done

# 3. Resources
if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml $T/aar/.stamp -newer $T/resources.ap_ | head -1)" ]; then
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  RES=(-S src/main/res)
  PKGS=()
  for d in $T/aar/*/; do
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  done
  EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${RES[@]}" -I $FRAMEWORK \
    --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_
  # Library code reads X_android_lStar: it takes the index of the X_lStar that stays.
  grep -rl '_lStar = ' $T/generated-sources/r | xargs -r sed -i -E \
    's/^( *public static final int )([A-Za-z_]+)_lStar = ([0-9]+);/&\n\1\2_android_lStar = \3;/'
fi
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/$T/resources.ap_
android_custom_package=app.pellavia.mobile
EOF
