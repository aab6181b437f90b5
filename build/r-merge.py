#!/usr/bin/env python3
"""Check the generated R classes against the committed R.java files and fill in what aapt did not make.
usage: r-merge.py GEN_DIR committed/R.java ...
- an id that aapt made under a committed name must have the committed value: else exit 1 (R MISMATCH).
- a committed name that aapt did not make (its resource is not written yet) is added to the generated R
  with the committed value, so code naming it compiles; the count is printed."""
import os, re, sys
gen = sys.argv[1]
FIELD = re.compile(r'public static (?:final )?(int\[\]|int) (\w+) *= *(?:new int\[\] *)?(\{[^}]*\}|[^;]+);', re.S)

def classes(src):
    out, cls, pos = {}, None, 0
    for m in re.finditer(r'public static final class (\w+) *\{|' + FIELD.pattern, src, re.S):
        if m.group(1): cls = m.group(1); out.setdefault(cls, {}); continue
        out[cls][m.group(3)] = (m.group(2), re.sub(r'\s+', '', m.group(4)))
    return out

def norm(v):
    return tuple(int(x, 0) for x in v.strip('{}').split(',') if x) if v.startswith('{') else int(v, 0)

bad, added = 0, 0
for path in sys.argv[2:]:
    src = open(path, encoding='utf-8').read()
    pkg = re.search(r'^package ([\w.]+);', src, re.M).group(1)
    target = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
    committed = classes(src)
    if not os.path.exists(target):
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, 'w').write(f'package {pkg};\n\npublic final class R {{\n}}\n')
    g = open(target, encoding='utf-8').read()
    made = classes(g)
    for cls, fields in committed.items():
        extra = []
        for name, (typ, val) in fields.items():
            have = made.get(cls, {}).get(name)
            if have is None:
                extra.append(f'    public static {"final " if typ == "int" else ""}{typ} {name} = {val if typ == "int" else "new int[]" + val};')
                continue
            if cls == 'styleable' and typ == 'int':
                if norm(have[1]) != norm(val): print(f'R MISMATCH {pkg}.R.{cls}.{name} committed={val} aapt={have[1]}'); bad = 1
            elif norm(have[1]) != norm(val):
                print(f'R MISMATCH {pkg}.R.{cls}.{name} committed={val} aapt={have[1]}'); bad = 1
        if not extra: continue
        added += len(extra)
        body = '\n'.join(extra)
        m = re.search(r'public static final class ' + cls + r' *\{', g)
        if m:
            g = g[:m.end()] + '\n' + body + g[m.end():]
        else:
            i = g.rindex('}')
            g = g[:i] + f'  public static final class {cls} {{\n{body}\n  }}\n' + g[i:]
    open(target, 'w', encoding='utf-8').write(g)
if bad:
    sys.exit('committed R.java ids not kept by aapt: see R MISMATCH lines')
print(f'r-merge: committed ids kept; {added} committed names have no resource yet (added with their committed values)')
