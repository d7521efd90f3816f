#!/bin/sh
# Builds the native-core stand-in (smartar_standin.c) as OUTDIR/libsmartar.so and
# OUTDIR/libsample_api.so with this machine's gcc, for the machine it runs on.
# usage: build.sh OUTDIR
set -e
OUT=${1:?usage: build.sh OUTDIR}
HERE=$(cd "$(dirname "$0")" && pwd)
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p "$OUT"
CFLAGS="-shared -fPIC -O2 -I$JDK/include -I$JDK/include/linux"
gcc $CFLAGS -DSMARTAR_CORE -o "$OUT/libsmartar.so" "$HERE/smartar_standin.c"
gcc $CFLAGS -DSAMPLE_API -o "$OUT/libsample_api.so" "$HERE/smartar_standin.c"
