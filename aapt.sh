#!/bin/bash
# Run by the pom: unpacks target/libs into target/classes, links all resources into target/app.apk, compiles the AARs' R.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=(-S ../src/main/res) pkgs=()
for f in libs/*.jar; do unzip -qo "$f" -d classes; done
for f in libs/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
find aar -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g; /android:lStar/d' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J gen -F app.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm gen/com/valnodex/xfilm/R.java
javac -nowarn -d classes $(find gen -name R.java)
