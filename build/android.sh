#!/usr/bin/env bash
# The Android build, run by Maven (exec-maven-plugin, compile phase) after the dependency plugin
# has copied the AARs to target/aars and written the jar class paths:
#  1. unpacks each AAR: its classes (and libs/) into target/aar-classes, its res/ and package for aapt;
#  2. Debian's aapt writes every R.java and the resource apk that Robolectric reads;
#  3. kotlinc 1.7.21 with the kotlin-android-extensions plugin, then javac, compile the app and the
#     library stand-ins of stubs/android, leaving out the files listed in build/excluded.txt;
#  4. javac compiles the stand-in server (stubs/server) and the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.beltenor.buysellrent

# 1. AARs
if [ ! -f "$T/aar/.done" ] || [ -n "$(find "$T/aars" -newer "$T/aar/.done" -name '*.aar')" ]; then
  rm -rf "$T/aar" "$T/aar-classes"
  mkdir -p "$T/aar" "$T/aar-classes"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    mkdir -p "$d"
    (cd "$d" && unzip -qo "$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$T/aar-classes" && unzip -qo "$jar")
    done
    true
  done
  touch "$T/aar/.done"
fi

# 2. resources
res_args=(-S "$ROOT/src/main/res")
packages=(com.beltenor.starcore com.qiscus.sdk.chat.core)
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$T/gen"
mkdir -p "$T/gen" "$T/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/gen" -M "$ROOT/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$T/assets" -I "$FRAMEWORK" --extra-packages "$extra" -F "$T/resources.ap_"

# 3. the app
excluded() { grep -v '^\s*#' "$ROOT/build/excluded.txt" | sed '/^\s*$/d'; }
list_sources() {
  find "$ROOT/src/main/java" "$ROOT/stubs/android" "$T/gen" -name "$1" 2>/dev/null | sort \
    | grep -v -F -x -f <(excluded | sed "s|^|$ROOT/|") || true
}
list_sources '*.kt' > "$T/kt-sources.txt"
list_sources '*.java' > "$T/java-sources.txt"
ANDROID_ALL=$(tr ':' '\n' < "$T/compile-classpath.txt" | grep android-all)
CP="$(cat "$T/compile-classpath.txt"):$T/aar-classes"

stamp=$T/kotlin-classes/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$ROOT/src/main" "$ROOT/stubs/android" "$ROOT/build" -newer "$stamp" -type f 2>/dev/null | head -1)" ]; then
  rm -rf "$T/kotlin-classes" "$T/classes"
  mkdir -p "$T/kotlin-classes"
  KCP=$(ls "$T"/kotlinc/*.jar | grep -v android-extensions-plugin | tr '\n' ':')
  { echo "-d"; echo "$T/kotlin-classes"; echo "-classpath"; echo "$CP"
    echo "-jvm-target"; echo "17"; echo "-no-stdlib"; echo "-no-reflect"; echo "-Xskip-metadata-version-check"
    echo "-nowarn"; echo "-language-version"; echo "1.6"; echo "-api-version"; echo "1.6"; echo "-Xnullability-annotations=@android.annotation:ignore"; echo "-Xplugin=$T/kotlinc/android-extensions-plugin.jar"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:package=$PKG"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res"
    cat "$T/kt-sources.txt" "$T/java-sources.txt"; } > "$T/kotlinc.args"
  java -Xmx6g -Xss4m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$T/kotlinc.args"
  mkdir -p "$T/classes"
  javac -nowarn -encoding UTF-8 -source 17 -target 17 -proc:none -d "$T/classes" \
    -cp "$CP:$T/kotlin-classes" @"$T/java-sources.txt"
  cp -r "$T/kotlin-classes/." "$T/classes/"
  touch "$stamp"
fi

# 4. the stand-in server and the tests
TCP="$(cat "$T/test-classpath.txt"):$T/aar-classes:$T/classes"
rm -rf "$T/server-classes" "$T/test-classes"
mkdir -p "$T/server-classes" "$T/test-classes/com/android/tools"
find "$ROOT/stubs/server" -name '*.java' > "$T/server-sources.txt"
if [ -s "$T/server-sources.txt" ]; then
  javac -nowarn -encoding UTF-8 -d "$T/server-classes" -cp "$TCP" @"$T/server-sources.txt"
fi
find "$ROOT/src/test/java" -name '*.java' > "$T/test-sources.txt" 2>/dev/null || true
if [ -s "$T/test-sources.txt" ]; then
  javac -nowarn -encoding UTF-8 -proc:none -d "$T/test-classes" -cp "$TCP:$T/server-classes" @"$T/test-sources.txt"
fi
[ -d "$ROOT/src/test/resources" ] && cp -r "$ROOT/src/test/resources/." "$T/test-classes/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$PKG
EOF
