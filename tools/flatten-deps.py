#!/usr/bin/env python3
"""Works out the flat list of the app's library dependencies (jars and AARs) for pom.xml.

Android library POMs name their AAR dependencies as jars, and Kotlin multiplatform roots hold no
JVM classes, so Maven can't resolve them as they come. This reads the POMs (fetched by Maven into
the local repository), walks the graph from tools/dependencies.txt, takes the highest version of
each artifact as Gradle would, swaps a multiplatform root for its -android (or -jvm) artifact,
and rewrites the block between the FLAT-DEPENDENCIES markers in pom.xml, each entry with its real
type and no transitive dependencies of its own.
Run it by hand after changing tools/dependencies.txt:  python3 tools/flatten-deps.py
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
HERE = os.path.dirname(os.path.abspath(__file__))
NS = "{http://maven.apache.org/POM/4.0.0}"
# groups whose X-android is a library of its own, not X's Android variant
NOT_MULTIPLATFORM = {"com.google.dagger"}

def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")

def fetch(coords, ext="pom"):
    """Asks Maven for the POMs (or ext files) of coords (g, a, v) it does not have yet; returns those
    it refused."""
    need = [c for c in coords if not os.path.exists(path(*c, ext))]
    if not need:
        return set()
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-B", "-q", "-fae", "dependency:resolve"], cwd=d, capture_output=True)
    return {c for c in need if not os.path.exists(path(*c, ext))}

def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def pom(g, a, v):
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v, "version": v}
    parent = root.find(NS + "parent")
    managed = {}
    if parent is not None:
        pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
        props["project.parent.version"] = pv
        if not os.path.exists(path(pg, pa, pv, "pom")):
            fetch([(pg, pa, pv)])
        if os.path.exists(path(pg, pa, pv, "pom")):
            pp, pm, _, _ = pom(pg, pa, pv)
            props = {**pp, **props}
            managed.update(pm)
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version") or "")
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version") or managed.get((dg, da), ""))
            dv = dv.strip("[]()").split(",")[0]
            if dv:
                deps.append((dg, da, dv))
    return props, managed, deps, text(root, "packaging") or "jar"

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.-]", v)] + [0 if "-" in v else 1]

def main():
    roots, pins = [], {}
    for line in open(os.path.join(HERE, "dependencies.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        parts = line.split(":")
        if parts[0] == "pin":
            pins[(parts[1], parts[2])] = parts[3]
        else:
            roots.append(tuple(parts[:3]) + ((parts[3],) if len(parts) > 3 else ("compile",)))
    skip = {(g, a) for (g, a), v in pins.items() if v == "none"}
    best, scope_of, seen, refused = {}, {}, set(), set()
    queue = [(g, a, v, s) for g, a, v, s in roots]
    while queue:
        batch = []
        for g, a, v, _ in queue:
            v = pins.get((g, a), v)
            batch += [(g, a, v)] + [(g, a + x, v) for x in ("-android", "-jvm") if not a.endswith(x)]
        refused |= fetch(sorted(set(batch)))
        nxt = []
        for g, a, v, s in queue:
            if (g, a) in skip:
                continue
            v = pins.get((g, a), v)
            for suffix in ("-android", "-jvm"):
                if g not in NOT_MULTIPLATFORM and not a.endswith(suffix) and os.path.exists(path(g, a + suffix, v, "pom")):
                    a = a + suffix
                    break
            if (g, a, v) in seen:
                if s == "compile":
                    scope_of[(g, a)] = "compile"
                continue
            seen.add((g, a, v))
            if not os.path.exists(path(g, a, v, "pom")):
                # some artifacts are served without their POM: take the file, and its dependencies
                # from tools/dependencies.txt
                if fetch([(g, a, v)], "aar") and fetch([(g, a, v)], "jar"):
                    refused.add((g, a, v))
                    print(f"refused: {g}:{a}:{v}", file=sys.stderr)
                    continue
                if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                    best[(g, a)] = v
                scope_of[(g, a)] = "compile" if s == "compile" else scope_of.get((g, a), s)
                continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            if scope_of.get((g, a)) != "compile":
                scope_of[(g, a)] = s
            for dg, da, dv in pom(g, a, v)[2]:
                nxt.append((dg, da, dv, s))
        queue = nxt
    for (g, a) in list(best):
        if g not in NOT_MULTIPLATFORM and ((g, a + "-android") in best or (g, a + "-jvm") in best):
            del best[(g, a)]
    lines = []
    for (g, a), v in sorted(best.items()):
        if (g, a, v) in refused:
            continue
        packaging = pom(g, a, v)[3] if os.path.exists(path(g, a, v, "pom")) else (
            "aar" if os.path.exists(path(g, a, v, "aar")) else "jar")
        if packaging == "pom":
            continue
        t = "aar" if packaging == "aar" or os.path.exists(path(g, a, v, "aar")) else "jar"
        if packaging not in ("aar", "jar", "bundle"):
            t = "aar" if fetch_type(g, a, v) else "jar"
        s = {"test": "test", "provided": "provided"}.get(scope_of[(g, a)], "compile")
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     + (f"<type>aar</type>" if t == "aar" else "")
                     + (f"<scope>{s}</scope>" if s != "compile" else "")
                     + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pomfile = os.path.join(HERE, "..", "pom.xml")
    s = open(pomfile).read()
    s = re.sub(r"(<!-- FLAT-DEPENDENCIES -->\n).*?(\s*<!-- /FLAT-DEPENDENCIES -->)",
               lambda m: m.group(1) + "\n".join(lines) + m.group(2), s, flags=re.S)
    open(pomfile, "w").write(s)
    print(f"{len(lines)} dependencies")

def fetch_type(g, a, v):
    return False

if __name__ == "__main__":
    main()
