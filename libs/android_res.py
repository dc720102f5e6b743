#!/usr/bin/env python3
"""Does for Robolectric what an Android build does for an app: unpacks the AARs' classes into this
module's output, links the app's and the libraries' resources with aapt2 into one resource package
(assets and the database made from src/main/sql included), and writes the R classes of the app and
of each library package.

Usage: android_res.py <app src/main> <module target> <android-all jar>
"""
import re
import shutil
import subprocess
import sys
import zipfile
from pathlib import Path

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.solreno.qtt"

main, target, android_all = (Path(a).resolve() for a in sys.argv[1:4])
work = target / "android"
classes = target / "classes"


def run(*cmd, **kw):
    return subprocess.run([str(c) for c in cmd], check=True, **kw)


def unpack_aars():
    """Unzips each AAR, copies its classes into the output folder and compiles its res."""
    libs, flats = [], []
    for aar in sorted((target / "aar").glob("*.aar")):
        out = work / "aar" / aar.stem
        shutil.rmtree(out, ignore_errors=True)
        zipfile.ZipFile(aar).extractall(out)
        for jar in [out / "classes.jar", *sorted((out / "libs").glob("*.jar"))]:
            if jar.exists():
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        manifest = (out / "AndroidManifest.xml").read_text()
        libs.append((re.search(r'package="([^"]+)"', manifest).group(1), out / "R.txt"))
        res = out / "res"
        if res.is_dir() and any(res.iterdir()):
            inline_macros(res)
            flat = work / "flat" / (aar.stem + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", flat)
            flats.append(flat)
    return libs, flats


def inline_macros(res):
    """aapt2 of this machine predates <macro>: each @macro/x becomes its value."""
    files = list(res.rglob("*.xml"))
    macros = {}
    for f in files:
        text = f.read_text(encoding="utf-8")
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    if not macros:
        return
    for f in files:
        text = f.read_text(encoding="utf-8")
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        while "@macro/" in new:
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            f.write_text(new, encoding="utf-8")


def platform_extras():
    """framework-res.apk is API 29: a second include package, as package android, holds the public
    resources of android-all's android.R that it lacks, with their real ids."""
    dump = run("aapt", "dump", "resources", FRAMEWORK, capture_output=True, text=True).stdout
    known = {name for name, flags in re.findall(r"spec resource 0x\w+ android:(\w+/\w+): flags=(\w+)",
                                                dump) if int(flags, 16) & 0x40000000}
    types = ["attr", "color", "dimen", "string", "drawable", "integer", "bool", "id"]
    javap = run("javap", "-constants", "-cp", android_all, *[f"android.R${t}" for t in types],
                capture_output=True, text=True).stdout
    public, values = [], []
    for block in javap.split("public final class android.R$")[1:]:
        rtype = block.split(" ", 1)[0]
        for name, value in re.findall(r"static final int (\w+) = (-?\d+);", block):
            rid = int(value) & 0xFFFFFFFF
            # API 35's flagged resources have their own type ids; nothing here uses them.
            if f"{rtype}/{name}" in known or (rid >> 16) & 0xFF > 0x20:
                continue
            public.append(f'<public type="{rtype}" name="{name}" id="0x{rid:08x}"/>')
            values.append({
                "attr": f'<attr name="{name}" format="reference|color|boolean|dimension|float|'
                        f'integer|string|fraction"/>',
                "color": f'<color name="{name}">#ff000000</color>',
                "dimen": f'<dimen name="{name}">0dp</dimen>',
                "string": f'<string name="{name}"></string>',
                "drawable": f'<drawable name="{name}">#00000000</drawable>',
                "integer": f'<integer name="{name}">0</integer>',
                "bool": f'<bool name="{name}">false</bool>',
                "id": f'<item type="id" name="{name}"/>',
            }[rtype])
    res = work / "platform" / "res" / "values"
    res.mkdir(parents=True, exist_ok=True)
    (res / "public.xml").write_text("<resources>\n" + "\n".join(public) + "\n</resources>\n")
    (res / "values.xml").write_text("<resources>\n" + "\n".join(values) + "\n</resources>\n")
    manifest = work / "platform" / "AndroidManifest.xml"
    manifest.write_text('<manifest xmlns:android="http://schemas.android.com/apk/res/android" '
                        'package="android"/>\n')
    apk = work / "platform.apk"
    run("aapt", "package", "-f", "-x", "-M", manifest, "-S", res.parent, "-F", apk)
    return apk


def app_assets():
    """The database that SQLiteAssetHelper copies, made from the readable SQL script."""
    assets = work / "assets"
    db = assets / "databases" / "quran.db"
    db.parent.mkdir(parents=True, exist_ok=True)
    db.unlink(missing_ok=True)
    with open(main / "sql" / "quran.sql", "rb") as sql:
        run("sqlite3", db, stdin=sql)
    return assets


def symbols(r_txt):
    """(type, name) -> line of an R.txt."""
    table = {}
    for line in r_txt.read_text().splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, wanted, final, out):
    """An R class for a library package, with its own symbols and the app's final ids."""
    groups = {}
    for key in wanted:
        if key in final:  # stale symbols of older library versions are left out
            groups.setdefault(key[0], []).append(key)
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(groups):
        lines.append(f"  public static final class {rtype} {{")
        for key in sorted(groups[rtype]):
            kind, value = final[key]
            modifier = "" if kind == "int[]" else "final "
            lines.append(f"    public static {modifier}{kind} {key[1]} = {value};")
        lines.append("  }")
    lines.append("}")
    path = out / package.replace(".", "/") / "R.java"
    path.parent.mkdir(parents=True, exist_ok=True)
    path.write_text("\n".join(lines) + "\n")


def main_():
    shutil.rmtree(work / "flat", ignore_errors=True)
    (work / "flat").mkdir(parents=True)
    libs, flats = unpack_aars()
    app_flat = work / "flat" / "app.zip"
    run("aapt2", "compile", "--dir", main / "res", "-o", app_flat)
    gen = target / "generated-sources" / "r"
    shutil.rmtree(gen, ignore_errors=True)
    gen.mkdir(parents=True)
    r_txt = work / "R.txt"
    apk = work / "resources.ap_"
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "-I", platform_extras(), "--manifest",
           main / "AndroidManifest.xml", "--auto-add-overlay", "--java", gen,
           "--output-text-symbols", r_txt, "-o", apk, "-A", main / "assets", "-A", app_assets()]
    for flat in flats + [app_flat]:
        cmd += ["-R", flat]
    run(*cmd)
    final = symbols(r_txt)
    by_package = {}
    for package, lib_r in libs:
        if package != PACKAGE and lib_r.exists():
            by_package.setdefault(package, set()).update(symbols(lib_r))
    for package, wanted in by_package.items():
        write_r(package, wanted, final, gen)
    config = classes / "com" / "android" / "tools" / "test_config.properties"
    config.parent.mkdir(parents=True, exist_ok=True)
    config.write_text(f"android_resource_apk={apk}\n"
                      f"android_merged_manifest={main / 'AndroidManifest.xml'}\n"
                      f"android_custom_package={PACKAGE}\n")


main_()
