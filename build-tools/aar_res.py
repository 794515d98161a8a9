#!/usr/bin/env python3
"""The resources of the AARs, next to src/main/res, compiled by Debian's aapt (1), and the R classes
of the libraries.

    aar_res.py AAR_DIR OUT MANIFEST RES FRAMEWORK_APK ANDROID_ALL_JAR TREE_SRC BUILD_SRC

AAR_DIR holds one folder an AAR (target/aar). For each AAR this copies its res/ into OUT/aar-res in a
form that aapt 1 reads: <id> tags as <item type="id">, <macro> values written in place, attributes that
an earlier library already defines with another format left as references, android: attributes that
framework-res (API 29) lacks left out, folders for API levels above 29 left out, drawables with inline
aapt:attr replaced by an empty shape. Then it runs aapt twice: once to learn which resources exist, then
with OUT/pins/values/public.xml, which gives each of them that the project's R files name (under
TREE_SRC) the id those files give it; RES's own values/public.xml pins RES's resources. The apk is
OUT/resources.ap_; it also holds the assets folder beside RES (src/main/assets) when there is one.

Each library's R class (package from its AndroidManifest.xml, symbols from its R.txt) is written with
the ids of that apk into OUT/r-src; for a library whose R class the project's tree already has, the
copy in BUILD_SRC is rewritten with the library's symbols added, its own members keeping their values.
"""
import os, re, sys, shutil, subprocess, zipfile, collections
import xml.etree.ElementTree as ET

AAR_DIR, OUT, MANIFEST, RES, FW_APK, ANDROID_ALL, TREE_SRC, BUILD_SRC = sys.argv[1:9]
ASSETS = os.path.join(os.path.dirname(os.path.abspath(RES)), "assets")  # src/main/assets, beside RES
FW_MAX = 29


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errs = [l for l in p.stdout.splitlines() if l.strip() and not l.startswith("nothing matches overlay")]
    if p.returncode != 0:
        sys.exit("\n".join(errs) or "%s failed" % cmd[0])
    return p.stdout


# ---- the framework's attributes: those aapt knows (API 29) and the ids of all (android-all) ----
fw_known = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)",
                          run(["aapt", "dump", "resources", FW_APK])))
fw_ids = {m.group(1): int(m.group(2)) for m in re.finditer(
    r"public static final int (\w+) = (-?\d+);", run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$attr"]))}

# ---- unpack each AAR's res/, R.txt and AndroidManifest.xml ----
shutil.rmtree(OUT, ignore_errors=True)
libs = []  # (name, folder)
for name in sorted(os.listdir(AAR_DIR)):
    folder = os.path.join(AAR_DIR, name)
    aars = [f for f in os.listdir(folder) if f.endswith(".aar")] if os.path.isdir(folder) else []
    if not aars:
        continue
    dest = os.path.join(OUT, "aar", name)
    with zipfile.ZipFile(os.path.join(folder, aars[0])) as z:
        for e in z.namelist():
            if e.startswith("res/") or e in ("R.txt", "AndroidManifest.xml"):
                z.extract(e, dest)
    libs.append((name, dest))

# ---- res/ of each AAR, in a form that aapt 1 reads ----
def api(q):
    m = re.search(r"-v(\d+)$", q)
    return int(m.group(1)) if m else 0

macros = {}
for name, dest in libs:
    res = os.path.join(dest, "res")
    for q in os.listdir(res) if os.path.isdir(res) else []:
        if q.startswith("values"):
            for f in os.listdir(os.path.join(res, q)):
                s = open(os.path.join(res, q, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[m.group(1)] = m.group(2).strip()

def unmacro(s):
    for _ in range(5):
        s2 = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if s2 == s:
            break
        s = s2
    return s

def bare(a):  # an attribute reference: only its name
    for k in list(a.attrib):
        if k != "name":
            del a.attrib[k]
    for c in list(a):
        a.remove(c)

EMPTY = '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android" />\n'
attr_owner = {}
style_names = {}
res_dirs = []
for name, dest in libs:
    src = os.path.join(dest, "res")
    if not os.path.isdir(src):
        continue
    fixed = os.path.join(OUT, "aar-res", name, "res")
    os.makedirs(fixed, exist_ok=True)
    res_dirs.append(fixed)
    for q in sorted(os.listdir(src)):
        if api(q) > FW_MAX:
            continue
        os.makedirs(os.path.join(fixed, q), exist_ok=True)
        for f in os.listdir(os.path.join(src, q)):
            sp, op = os.path.join(src, q, f), os.path.join(fixed, q, f)
            if not q.startswith("values"):
                if not f.endswith(".xml"):
                    shutil.copy(sp, op)
                    continue
                s = open(sp, encoding="utf-8").read()
                if "http://schemas.android.com/aapt" in s:
                    s = EMPTY
                s = unmacro(s).replace('"@id/', '"@+id/')
                s = re.sub(r'\s+android:([A-Za-z_]\w*)="[^"]*"',
                           lambda m: m.group(0) if m.group(1) in fw_known else "", s)
                open(op, "w", encoding="utf-8").write(s)
                continue
            root = ET.fromstring(unmacro(open(sp, encoding="utf-8").read()))
            out = ET.Element("resources")
            for e in list(root):
                if e.tag == "macro":
                    continue
                if e.tag == "id":
                    e.tag = "item"
                    e.set("type", "id")
                if (e.tag == "dimen" or (e.tag == "item" and e.get("type") == "dimen")) and (e.text or "").strip().endswith("%"):
                    e.tag = "item"
                    e.set("type", "dimen")
                    e.set("format", "float")
                    e.text = str(float(e.text.strip()[:-1]) / 100)
                if e.tag == "attr":
                    n = e.get("name")
                    if n.startswith("android:"):
                        if n[8:] not in fw_known:
                            continue
                    elif attr_owner.setdefault(n, name) != name and (e.get("format") or len(e)):
                        continue
                if e.tag == "declare-styleable":
                    seen = set()
                    for a in list(e):
                        n = a.get("name") or ""
                        if n in seen or (n.startswith("android:") and n[8:] not in fw_known):
                            e.remove(a)
                            continue
                        seen.add(n)
                        if n.startswith("android:"):
                            bare(a)
                        elif (a.get("format") or len(a)) and attr_owner.setdefault(n, name) != name:
                            bare(a)
                if e.tag == "style":
                    style_names[e.get("name").replace(".", "_")] = e.get("name")
                    for it in list(e):
                        n = it.get("name", "")
                        if n.startswith("android:") and n[8:] not in fw_known:
                            e.remove(it)
                out.append(e)
            ET.ElementTree(out).write(op, encoding="utf-8", xml_declaration=True)

# ---- the ids that the project's R files give ----
tree = {}          # (type, name) -> id
tree_r = {}        # package -> {(type, name)}
for dp, dn, fn in os.walk(TREE_SRC):
    if "R.java" not in fn:
        continue
    pkg = os.path.relpath(dp, TREE_SRC).replace(os.sep, ".")
    members, t = set(), None
    for line in open(os.path.join(dp, "R.java"), encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            t = m.group(1)
            continue
        m = re.search(r"static (?:final )?int(\[\])? (\w+)\s*=\s*([^;{]*)", line)
        if m and t:
            members.add((t, m.group(2)))
            if t != "styleable" and not m.group(1):
                tree[(t, m.group(2))] = int(m.group(3).strip(), 0)
    tree_r[pkg] = members
# entry 0xffff marks "no entry" in a resource table: a resource that the R files put there takes a
# free entry, and the build's copies of the R classes that name it get that id. So do the anims,
# whose type id in the R files (0x01) aapt 1 gives to attr: they take a type of their own.
moved = {k: v for k, v in tree.items() if v & 0xffff == 0xffff or (k[0] == "anim" and (v >> 16) & 0xff == 1)}
for k in moved:
    del tree[k]

# ---- aapt: what exists, then with the pins ----
def aapt(extra, gen):
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FW_APK, "-J", gen, "-S", RES]
    for d in extra + res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    run(cmd + ["-F", os.path.join(OUT, "resources.ap_")])
    pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    table, arrays, t = {}, {}, None
    text = open(os.path.join(gen, pkg.replace(".", "/"), "R.java"), encoding="utf-8").read()
    for line in text.splitlines():
        m = re.search(r"static final class (\w+)", line)
        if m:
            t = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and t != "styleable":
            table[(t, m.group(1))] = int(m.group(2), 0)
    return table

own = aapt([], os.path.join(OUT, "gen0"))
own_pins = set()
pub = os.path.join(RES, "values", "public.xml")
if os.path.exists(pub):
    for e in ET.parse(pub).getroot():
        own_pins.add((e.get("type"), e.get("name").replace(".", "_")))
pins = os.path.join(OUT, "pins", "values")
os.makedirs(pins)
with open(os.path.join(pins, "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    pinned_types = {t for t, n in own_pins}
    for (t, n), v in sorted(tree.items()):
        if (t, n) in own and (t, n) not in own_pins:
            if t == "id":  # a public id must be declared in values
                f.write('    <item type="id" name="%s" />\n' % n)
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, style_names.get(n, n) if t == "style" else n, v))
            pinned_types.add(t)
    # aapt 1 puts what no pin names after its type's highest pinned entry: where that would reach 0xffff
    # (the R files pin ids up to there), those take the type's free entries instead.
    taken = collections.defaultdict(set)  # type -> (type id, entry) pinned
    for (t, n), v in tree.items():
        if (t, n) in own and (t, n) not in own_pins:
            taken[t].add(((v >> 16) & 0xff, v & 0xffff))
    for e in (ET.parse(pub).getroot() if os.path.exists(pub) else []):
        v = int(e.get("id"), 0)
        taken[e.get("type")].add(((v >> 16) & 0xff, v & 0xffff))
    for t, slots in sorted(taken.items()):
        tids = {tid for tid, i in slots}
        rest = sorted(n for tt, n in own if tt == t and (t, n) not in own_pins and (t, n) not in tree)
        if len(tids) != 1 or 1 in tids or max(i for tid, i in slots) + len(rest) < 0xffff:
            continue
        tid, used = tids.pop(), {i for tid, i in slots}
        free = (i for i in range(0xffff) if i not in used)
        for n in rest:
            if t == "id":
                f.write('    <item type="id" name="%s" />\n' % n)
            f.write('    <public type="%s" name="%s" id="0x7f%02x%04x" />\n' % (t, style_names.get(n, n) if t == "style" else n, tid, next(free)))
    # aapt 1 takes only attr as type 0x01: every other type gets a pinned entry that fixes its type
    # id, the R files' where it is not 0x01, else a free one (anim: the R files' anim ids moved above).
    type_id = {}
    for (t, n), v in tree.items():
        type_id[t] = (v >> 16) & 0xff
    used = set(type_id.values()) | {1}
    free = (i for i in range(0x18, 0x100) if i not in used)
    for t in sorted({t for t, n in own} - pinned_types):
        tid = type_id.get(t) if type_id.get(t, 1) != 1 else next(free)
        last = max((v & 0xffff for (tt, n), v in tree.items() if tt == t and type_id[t] == tid), default=-1)
        n = min(n for tt, n in own if tt == t)
        if t == "id":
            f.write('    <item type="id" name="%s" />\n' % n)
        f.write('    <public type="%s" name="%s" id="0x7f%02x%04x" />\n' % (t, style_names.get(n, n) if t == "style" else n, tid, last + 1))
    f.write("</resources>\n")
table = aapt([os.path.join(OUT, "pins")], os.path.join(OUT, "gen"))
for k, v in tree.items():
    if k in table and table[k] != v:
        sys.exit("aapt gave %s/%s 0x%08x, the R files 0x%08x" % (k[0], k[1], table[k], v))
for dp, dn, fn in os.walk(BUILD_SRC):
    if "R.java" not in fn or not moved:
        continue
    lines, t = open(os.path.join(dp, "R.java"), encoding="utf-8").read().split("\n"), None
    for i, line in enumerate(lines):
        m = re.search(r"static final class (\w+)", line)
        t = m.group(1) if m else t
        m = re.search(r"static (?:final )?int (\w+)\s*=\s*([^;{]*)", line)
        if m and (t, m.group(1)) in moved and (t, m.group(1)) in table:
            lines[i] = line.replace(m.group(2), str(table[(t, m.group(1))]), 1)
    open(os.path.join(dp, "R.java"), "w", encoding="utf-8").write("\n".join(lines))

# ---- the R class of each library ----
syms = collections.defaultdict(lambda: collections.defaultdict(dict))  # pkg -> type -> name -> value
styl = collections.defaultdict(dict)  # pkg -> styleable -> [child names]
for name, dest in libs:
    rtxt, man = os.path.join(dest, "R.txt"), os.path.join(dest, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.exists(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read()).group(1)
    current = None  # the index lines of a styleable follow its array line
    for line in open(rtxt, encoding="utf-8"):
        p = line.split()
        if len(p) < 4:
            continue
        if p[0] == "int" and p[1] != "styleable":
            syms[pkg][p[1]][p[2]] = table.get((p[1], p[2]), 0)
        elif p[0] == "int[]":
            current = p[2]
            styl[pkg].setdefault(current, [])
        elif p[0] == "int" and current and p[2].startswith(current + "_"):
            child = p[2][len(current) + 1:]
            if child not in styl[pkg][current]:
                styl[pkg][current].append(child)

def attr_id(child):
    if child.startswith("android_") and child[8:] in fw_ids:
        return fw_ids[child[8:]]
    return table.get(("attr", child), 0)

r_src = os.path.join(OUT, "r-src")
for pkg in sorted(syms.keys() | styl.keys()):
    types = syms[pkg]
    for (t, n) in tree_r.get(pkg, ()):  # the tree's own members keep their values
        if t != "styleable":
            types[t].setdefault(n, tree[(t, n)] if (t, n) in tree else table.get((t, n), 0))
    lines = ["package %s;" % pkg, "", "public final class R {", "    private R() {}"]
    for t in sorted(types):
        lines.append("    public static final class %s {" % t)
        for n, v in sorted(types[t].items()):
            lines.append("        public static final int %s = 0x%08x;" % (n, v))
        lines.append("    }")
    if styl[pkg]:
        lines.append("    public static final class styleable {")
        for s, kids in sorted(styl[pkg].items()):
            order = sorted(kids, key=lambda c: (attr_id(c) & 0xffffffff, c))
            lines.append("        public static final int[] %s = { %s };" % (s, ", ".join("0x%08x" % attr_id(c) for c in order)))
            for i, c in enumerate(order):
                lines.append("        public static final int %s_%s = %d;" % (s, c, i))
        lines.append("    }")
    lines.append("}")
    where = BUILD_SRC if os.path.exists(os.path.join(BUILD_SRC, pkg.replace(".", "/"), "R.java")) else r_src
    path = os.path.join(where, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")
print("aar_res: %d libraries, %d resource folders, %d R classes" % (len(libs), len(res_dirs), len(syms)))
