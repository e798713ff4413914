#!/usr/bin/env bash
# Android resource/AAR step for a Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# Needs: bash, unzip, aapt (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
B=$1 T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# R classes the app itself reads besides its manifest package (every AAR package is added below)
APP_EXTRA_PACKAGES=(com.modern.power.util.tool androidx.navigation.ui.ktx)
for tool in aapt unzip awk; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: $tool not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-res.sh: $FW missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# 1. unpack each AAR that maven-dependency-plugin copied into its own directory
unpack() { # <dir with .aar files> <out dir>
  mkdir -p "$2"
  for d in "$2"/*; do   # drop AARs no longer in the dependency set
    if [ -d "$d" ] && [ ! -e "$1/$(basename "$d").aar" ]; then rm -rf "$d"; fi
  done
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      # aapt v1 rejects a format on a framework attr re-declared in a styleable (aapt2 accepts it),
      # e.g. constraintlayout 2.x: <attr format="float" name="android:alpha"/>
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
          -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
          -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      fi
      touch "$d"
    fi
  done
}
unpack "$T/aar-files/main" "$T/aars/main"
[ -d "$T/aar-files/test" ] && unpack "$T/aar-files/test" "$T/aars/test"

# 2. aapt (v1, Debian): app res first (wins), then every AAR's res as auto-added overlays.
#    Full R.java (final ids) for the manifest package and APP_EXTRA_PACKAGES; R.txt for all symbols.
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/r-symbols"; mkdir -p "$GEN" "$T/r-symbols"
args=(package -f -m --auto-add-overlay
      -M "$B/src/main/AndroidManifest.xml" -I "$FW"
      -S "$B/src/main/res")
if [ -d "$B/src/main/assets" ]; then args+=(-A "$B/src/main/assets"); fi
for d in "$T"/aars/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
done
extra=$(IFS=:; echo "${APP_EXTRA_PACKAGES[*]}")
args+=(--extra-packages "$extra" -J "$GEN" --output-text-symbols "$T/r-symbols" -F "$T/resources.ap_")
echo "aapt ${args[*]}" > "$T/aapt-command.txt"
aapt "${args[@]}"

# 3. an R class for each AAR package, holding the symbols listed in that AAR's R.txt with the
#    app's final values (what the Android Gradle plugin does for non-namespaced libraries)
declare -A libr=()
for d in "$T"/aars/main/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  libr[$pkg]="${libr[$pkg]:-} $d/R.txt"
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
for pkg in "${!libr[@]}"; do
  case " $app_pkg ${APP_EXTRA_PACKAGES[*]} " in *" $pkg "*) continue ;; esac  # aapt wrote a full R
  out="$GEN/${pkg//.//}"; mkdir -p "$out"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3
      if ((k in val) && !(k in seen)) {
        seen[k] = 1
        if (!($2 in cnt)) types[++nt] = $2
        body[$2, ++cnt[$2]] = "    public static final " jt[k] " " $3 " = " val[k] ";"
      } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= nt; i++) { t = types[i]; print "  public static final class " t " {"
            for (j = 1; j <= cnt[t]; j++) print body[t, j]
            print "  }" }
          print "}" }' "$T/r-symbols/R.txt" ${libr[$pkg]} > "$out/R.java"
done

# 4. AAR classes onto the class path: main AARs into target/classes (compile + test class path),
#    test-only AARs (androidx.test:monitor from Robolectric) into target/test-classes
unpack_classes() { # <aars dir> <class dir>
  mkdir -p "$2"
  for d in "$1"/*; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
unpack_classes "$T/aars/main" "$T/classes"
[ -d "$T/aars/test" ] && unpack_classes "$T/aars/test" "$T/test-classes"

# 5. Robolectric's build-system API: tell it where the manifest and the resource apk are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
