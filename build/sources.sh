#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: lays out target/build-src, the sources that are compiled.
# = src/main/java + stubs/libs (stand-ins for libraries no registry serves)
#   less every path listed in build/out-of-build/*.txt (a file, or a folder ending in '/'; '#' starts a comment);
#   an untracked local-<name>.txt counts only for the build folder named build-<name>
#   less the committed R.java files, for which aapt's generated R classes stand in (build/android-prep.sh).
# File times are kept, so unchanged Java files are not recompiled.
set -euo pipefail
BASE=$1; T=$2
python3 - "$BASE" "$T/build-src" <<'PY'
import glob, os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
skip = {'src/main/java/com/talrovio/R.java', 'src/main/java/com/telrofen/core_light/R.java'}
dirs = []
mine = 'local-' + os.path.basename(os.path.dirname(os.path.abspath(out))).removeprefix('build-') + '.txt'
for lst in sorted(glob.glob(os.path.join(base, 'build/out-of-build/*.txt'))):
    if os.path.basename(lst).startswith('local-') and os.path.basename(lst) != mine: continue
    for line in open(lst, encoding='utf-8'):
        p = line.split('#', 1)[0].strip()
        if not p: continue
        if not os.path.exists(os.path.join(base, p)):
            sys.exit(f'sources.sh: {os.path.basename(lst)} lists {p}, which does not exist')
        (dirs.append(p) if p.endswith('/') else skip.add(p))
want = {}
for root in ('src/main/java', 'stubs/libs'):
    for d, _, fs in os.walk(os.path.join(base, root)):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            rel = os.path.relpath(os.path.join(d, f), base)
            if rel in skip or any(rel.startswith(x) for x in dirs): continue
            want[os.path.relpath(os.path.join(d, f), os.path.join(base, root))] = rel
if os.path.isdir(out):
    for d, _, fs in os.walk(out):
        for f in fs:
            r = os.path.relpath(os.path.join(d, f), out)
            if r not in want: os.remove(os.path.join(d, f))
n = 0
for r, rel in want.items():
    src, dst = os.path.join(base, rel), os.path.join(out, r)
    if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) and os.path.getsize(dst) == os.path.getsize(src): continue
    os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.copy2(src, dst); n += 1
print(f'sources.sh: {len(want)} source files in the build ({n} updated), {len(skip) - 2} files and {len(dirs)} folders out of it')
PY
