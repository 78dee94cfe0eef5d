#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
#  1. stages into target/src every source of src/main/java and stubs/*/ that is in the build
#     (the README's "Left out of the build" list names the ones that are not);
#  2. unpacks the classes of the AARs that Maven copied to target/aar into target/classes;
#  3. runs Debian's aapt over the app's res and the AARs' res: R.java for the app and for each
#     library package that reads its own R, and the resource table that Robolectric reads; and the
#     app's BuildConfig;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# 1. sources
rm -rf "$t/src"
mkdir -p "$t/src" "$t/classes"
leftout=$(sed -n '/<!-- left-out:begin -->/,/<!-- left-out:end -->/p' README.md | grep -o '`src/main/java/[^`]*`' | tr -d '`' || true)
stage() { # $1 = source root, $2 = relative path
  mkdir -p "$t/src/$(dirname "$2")"
  ln -sf "$1/$2" "$t/src/$2"
}
while IFS= read -r f; do
  grep -qxF "src/main/java/$f" <<<"$leftout" || stage "$base/src/main/java" "$f"
done < <(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||')
for root in stubs/*/; do
  [ -d "$root" ] || continue
  [ "$(basename "$root")" = backend ] && continue
  while IFS= read -r f; do stage "$base/$root" "$f"; done < <(cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||')
  # a stand-in's data files go on the classpath beside its classes
  (cd "$root" && find . -type f ! -name '*.java' ! -name '*.kt' -exec cp --parents {} "$t/classes/" \;)
done

# 2. AAR classes
mkdir -p "$t/classes" "$t/aar-x"
res_dirs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
  fi
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true; done
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res_dirs+=("$x/res")
done
for jar in "$t"/aar/*.jar; do unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true; done

# 3. resources
packages=()
for x in "$t"/aar-x/*/; do
  [ -d "$x/res" ] || continue
  p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$p")
done
packages+=(net.my.lib com.telvobex.filterbar)
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M src/main/AndroidManifest.xml -I "$framework"
      -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
      -S src/main/res)
for r in "${res_dirs[@]}"; do args+=(-S "$r"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt "${args[@]}"
# BuildConfig, as the Android build makes it (the store channel flag is off in this build)
cat > "$t/generated-sources/r/com/velratro/tmc/BuildConfig.java" <<JAVA
package com.velratro.tmc;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velratro.tmc";
    public static final boolean IS_OPPO = false;
}
JAVA

# 4. Robolectric's view of the build
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.velratro.tmc
PROPS
