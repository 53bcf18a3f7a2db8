#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): unpacks the AARs onto the class path, makes R and the
compiled resource package with Debian's aapt 1, and stages the sources that are in the build.

Usage: prepare.py TARGET_DIR
"""
import fcntl, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zenrarix"
APP_R_PACKAGES = ["com.zenrarix.android", "app", "com.zenrarix.android.feature.search"]
# The Naver Map SDK's widget views in the tree read the SDK's R; their resources live in the app's res.
LIBRARY_R_PACKAGES = ["com.naver.maps.map"]
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
CLASSES = os.path.join(T, "classes")


def run(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode:
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")


def unpack_aars():
    """Each AAR into aar/<name>; its classes.jar and libs/*.jar merged into aar-classes, then target/classes."""
    merged = os.path.join(T, "aar-classes")
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        stamp = os.path.join(out, ".unpacked")
        if os.path.exists(stamp):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for m in z.namelist():
                        if (m.endswith(".class") and not m.startswith("META-INF/")) or m.endswith(".kotlin_module"):
                            z.extract(m, merged)
        open(stamp, "w").close()
    shutil.copytree(merged, CLASSES, dirs_exist_ok=True)


def aar_package(out):
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def uses_own_r(out):
    """Whether the AAR's classes read their R (only those packages get an R class: it keeps R small)."""
    needle = (aar_package(out).replace(".", "/") + "/R$").encode()
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                if any(m.endswith(".class") and needle in z.read(m) for m in z.namelist()):
                    return True
    return False


ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")|(<attr\s+name="android:[^"]+")\s+format="[^"]*"')
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')
VNN = re.compile(r"-v(\d+)$")
PLUS_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def fixed_res(name, src):
    """A copy of an AAR's res that aapt 1 reads."""
    dst = os.path.join(T, "aar-res", name)
    stamp = os.path.join(T, "aar-res", name + ".fixed")
    if os.path.exists(stamp):
        return dst
    shutil.rmtree(dst, ignore_errors=True)
    ids = set()
    for folder in sorted(os.listdir(src)):
        m = VNN.search(folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            if folder.startswith("values"):
                text = ANDROID_ATTR_FORMAT.sub(lambda m: "<attr " + m.group(1) if m.group(1) else m.group(2), text)
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = PERCENT_DIMEN.sub(r'<item type="dimen" name="\1">\2</item>', text)
            ids.update(PLUS_ID.findall(text))
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)
    if ids:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "zz_predeclared_ids.xml"), "w", encoding="utf-8") as fh:
            fh.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
                     + "</resources>\n")
    open(stamp, "w").close()
    return dst


def tree_digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode()); h.update(open(p, "rb").read())
            continue
        for d, _, files in sorted(os.walk(p)):
            for f in sorted(files):
                fp = os.path.join(d, f)
                h.update(fp.encode()); h.update(open(fp, "rb").read())
    return h.hexdigest()


def make_resources():
    res_dirs, packages = [], []
    for out in sorted(glob.glob(os.path.join(T, "aar", "*"))):
        rtxt, res = os.path.join(out, "R.txt"), os.path.join(out, "res")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            if os.path.isdir(res):
                res_dirs.append(fixed_res(os.path.basename(out), res))
            if uses_own_r(out):
                packages.append(aar_package(out))
    app_res = os.path.join(ROOT, "src/main/res")
    assets = os.path.join(ROOT, "src/main/assets")
    inputs = [MANIFEST, app_res, assets] + res_dirs
    extra = sorted(set(APP_R_PACKAGES + LIBRARY_R_PACKAGES + packages) - {APP_PACKAGE})
    digest = tree_digest([p for p in inputs if os.path.exists(p)]) + ":".join(extra)
    stamp = os.path.join(T, "r-classes", ".digest")
    if os.path.exists(stamp) and open(stamp).read() == digest:
        shutil.copytree(os.path.join(T, "r-classes"), CLASSES, dirs_exist_ok=True)
        return
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST]
    for d in [app_res] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.apk"), "--extra-packages", ":".join(extra)]
    run(cmd)
    rcls = os.path.join(T, "r-classes")
    shutil.rmtree(rcls, ignore_errors=True)
    os.makedirs(rcls)
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    with open(os.path.join(T, "r-sources.txt"), "w") as fh:
        fh.write("\n".join(sources))
    run(["javac", "-J-Xmx2g", "-nowarn", "--release", "17", "-d", rcls, "@" + os.path.join(T, "r-sources.txt")])
    open(stamp, "w").write(digest)
    # new ids: the app's classes inline R's constants, so they are compiled again from scratch
    shutil.rmtree(CLASSES, ignore_errors=True)
    shutil.copytree(os.path.join(T, "aar-classes"), CLASSES)
    shutil.copytree(rcls, CLASSES, dirs_exist_ok=True)


def stage_sources():
    """src/main/java less the files listed in build/excluded-sources.txt, copied to target/src-included."""
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(T, "src-included")
    excluded = set()
    with open(os.path.join(ROOT, "build/excluded-sources.txt"), encoding="utf-8") as fh:
        for line in fh:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in excluded and (f.endswith(".java") or f.endswith(".kt")):
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s) \
                or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def robolectric_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (MANIFEST, os.path.join(T, "resources.apk"), APP_PACKAGE))


os.makedirs(T, exist_ok=True)
lock = open(os.path.join(T, ".prepare.lock"), "w")
fcntl.flock(lock, fcntl.LOCK_EX)  # one preparation at a time in this target folder
unpack_aars()
make_resources()
stage_sources()
robolectric_config()
