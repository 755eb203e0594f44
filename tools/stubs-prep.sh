#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-test-resources). Arguments:
#   $1 basedir  $2 build directory (target)  $3 java.home
# Builds what the runs and tests need from this machine's tools:
#  1. the stand-in of the app's native key library (stubs/native/native-lib.c) for this machine's JVM, with gcc;
#  2. the video site stand-in's key and certificate (target/site.p12), with keytool; the JVM trusts it as its
#     trust store (surefire's argLine).
set -euo pipefail
mkdir -p "$2/native"
gcc -shared -fPIC -O2 -I"$3/include" -I"$3/include/linux" "$1/stubs/native/native-lib.c" -o "$2/native/libnative-lib.so"
[ -f "$2/site.p12" ] || "$3/bin/keytool" -genkeypair -keystore "$2/site.p12" -storetype PKCS12 -storepass stand-in \
  -alias site -keyalg RSA -keysize 2048 -validity 3650 -dname CN=l.likee.video -ext SAN=dns:l.likee.video,dns:localhost
