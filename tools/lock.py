#!/usr/bin/env python3
"""Resolve AndroidX/Google dependency closures the way Gradle does (highest version wins,
pom <dependencyManagement> entries act as constraints, [x] ranges = x), and print one-line
Maven <dependency> entries with the right <type> and a *:* exclusion (non-transitive),
i.e. the same trick Robolectric's own pom uses for androidx.test:monitor.

usage: MAVEN_REPO=<base URL of Maven Central> lock.py roots.txt   (lines: scope group artifact version [type])
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
R = os.environ.get("MAVEN_REPO") or sys.exit("set MAVEN_REPO to the base URL of Maven Central")
CACHE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "target", "lock-cache")
os.makedirs(CACHE, exist_ok=True)
NS = "{http://maven.apache.org/POM/4.0.0}"
# groups that we lock here; everything else (kotlin, coroutines, junit...) is left to Maven
LOCKED = re.compile(r"^(androidx\.|com\.google\.android\.|com\.google\.firebase|io\.coil-kt|com\.github\.bumptech|pl\.droidsonroids|com\.github\.kirich1409|com\.pierfrancescosoffritti|com\.google\.accompanist|io\.appmetrica|com\.jakewharton\.timber|com\.jakewharton:process-phoenix$|ru\.tinkoff|com\.android\.installreferrer|com\.getkeepsafe|dev\.chrisbanes|com\.google\.guava:listenablefuture$)")
SKIP = re.compile(r"^(org\.jetbrains\.kotlin(x)?:|junit:|org\.hamcrest:|com\.google\.code\.findbugs:|org\.jetbrains:annotations|com\.google\.errorprone:|com\.squareup:javawriter|javax\.inject:)")

def get(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        d = open(f, "rb").read(); return None if d == b"404" else d
    try: d = urllib.request.urlopen(R + "/" + path).read()
    except Exception: d = None
    open(f, "wb").write(d if d is not None else b"404"); return d

def exists(g, a, v, ext):
    p = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    f = os.path.join(CACHE, "HEAD_" + p.replace("/", "_"))
    if os.path.exists(f): return open(f).read() == "1"
    try: urllib.request.urlopen(urllib.request.Request(R + "/" + p, method="HEAD")); ok = True
    except Exception: ok = False
    open(f, "w").write("1" if ok else "0"); return ok

def t(e, n):
    x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None

def clean(v):
    if not v: return None
    v = v.strip()
    if v[0] in "[(": v = v.strip("[]()").split(",")[0].strip()
    return v or None

_pc = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in _pc: return _pc[k]
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if d is None: _pc[k] = None; return None
    root = ET.fromstring(d)
    props = {"project.version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        for c in pr: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    deps, cons = [], []
    ds = root.find(NS + "dependencies")
    for d in (ds.findall(NS + "dependency") if ds is not None else []):
        sc = t(d, "scope") or "compile"
        if sc in ("test", "provided", "system") or t(d, "optional") == "true": continue
        deps.append((sub(t(d, "groupId")), t(d, "artifactId"), clean(sub(t(d, "version")))))
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            if t(d, "scope") == "import": continue
            cons.append((sub(t(d, "groupId")), t(d, "artifactId"), clean(sub(t(d, "version")))))
    _pc[k] = (deps, cons); return _pc[k]

def vkey(v):
    k = []
    for p in re.split(r"[.-]", v):
        k.append((2, int(p), "") if p.isdigit() else ((1 if p in ("final",) else 0), 0, p))
    return k

def closure(roots, base_best=None):
    best = dict(base_best or {})
    pinned = set()
    for g, a, v in roots:
        best[(g, a)] = v; pinned.add((g, a))
    while True:
        changed = False
        seen, stack, cons = set(), [(g, a) for g, a, v in roots], []
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            if SKIP.match(f"{ga[0]}:{ga[1]}") or not LOCKED.match(f"{ga[0]}:{ga[1]}") and not LOCKED.match(ga[0] + "."):
                continue
            p = pom(ga[0], ga[1], best[ga])
            if p is None:
                print(f"!! no pom for {ga} {best[ga]}", file=sys.stderr); continue
            deps, cc = p
            cons += cc
            for g, a, v in deps:
                if not v: continue
                if (g, a) not in best or ((g, a) not in pinned and vkey(v) > vkey(best[(g, a)])):
                    if (g, a) in best: changed = True
                    best[(g, a)] = v
                stack.append((g, a))
        for g, a, v in cons:
            if v and (g, a) in seen and (g, a) not in pinned and vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v; changed = True
        if not changed:
            return {ga: best[ga] for ga in seen}, best

def entry(g, a, v, scope):
    if exists(g, a, v, "aar"): ty = "aar"
    elif exists(g, a, v, "jar"): ty = None
    else: return f"<!-- MISSING {g}:{a}:{v} -->"
    s = f"<groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if ty: s += f"<type>{ty}</type>"
    if scope != "compile": s += f"<scope>{scope}</scope>"
    return f"<dependency>{s}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"

lines = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
pins = [(g, a, v) for s, g, a, v in lines if s == "pin"]
main = [(g, a, v) for s, g, a, v in lines if s == "main"]
test = [(g, a, v) for s, g, a, v in lines if s == "test"]
# pins act as roots only if reached: emulate by seeding best with pins then filtering
def run(roots, pins):
    allroots = roots + pins
    cl, best = closure(allroots)
    # drop pins that are not reachable from real roots
    keep, stack = set(), [(g, a) for g, a, v in roots]
    while stack:
        ga = stack.pop()
        if ga in keep: continue
        keep.add(ga)
        if not LOCKED.match(f"{ga[0]}:{ga[1]}"): continue
        p = pom(ga[0], ga[1], best[ga])
        if p:
            for g, a, v in p[0]:
                if (g, a) in best: stack.append((g, a))
    return {ga: v for ga, v in cl.items() if ga in keep}
def drop_kmp_roots(c):
    # KMP "root" artifacts (ui, runtime, lifecycle-common, ...) only redirect to their -android/-jvm
    # variant (their .aar is an empty manifest-only stub, their .jar holds Kotlin common metadata)
    return {ga: v for ga, v in c.items()
            if not ((ga[0], ga[1] + "-android") in c or (ga[0], ga[1] + "-jvm") in c)}
mc = drop_kmp_roots(run(main, pins))
tc = drop_kmp_roots(run(main + test, pins))
for ga in sorted(mc):
    if LOCKED.match(f"{ga[0]}:{ga[1]}"): print("    " + entry(ga[0], ga[1], mc[ga], "compile"))
for ga in sorted(tc):
    if ga in mc:
        if tc[ga] != mc[ga]: print(f"!! {ga} main {mc[ga]} vs test {tc[ga]}", file=sys.stderr)
        continue
    if LOCKED.match(f"{ga[0]}:{ga[1]}"): print("    " + entry(ga[0], ga[1], tc[ga], "test"))
