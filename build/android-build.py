#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes, so they are on the compile and test class paths; its res/ is prepared for aapt 1
   (folders qualified -v30 and up and the API 31 attribute android:lStar are left out).
2. Copies src/main/java, less the files named in build/compile-excludes.txt, to target/compile-src:
   the sources that the build compiles.
3. Runs Debian's aapt against framework-res.apk: R for the app, for com.obsalio and for every
   merged library package, and the resource package that Robolectric reads through
   com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile
from urllib.parse import urlparse

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
# The app links' host in the manifest (${appLinkHost}) is the host of the app's base URL.
link_host = urlparse(sys.argv[2] if len(sys.argv) > 2 else '').hostname or 'localhost'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.sysabex.lifebox.business'
OWN_PACKAGES = ['com.obsalio']


def unpack_aars():
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(target, 'aar', name[:-4])
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            open(stamp, 'w').close()
        libs_dir = os.path.join(out, 'libs')
        jars = ['classes.jar'] + (['libs/' + j for j in sorted(os.listdir(libs_dir)) if j.endswith('.jar')]
                                  if os.path.isdir(libs_dir) else [])
        for jar in jars:
            path = os.path.join(out, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    for entry in z.namelist():
                        # .kotlin_module files let kotlinc find the libraries' top-level functions.
                        if (entry.endswith('.class') and not entry.startswith('META-INF/')) or entry.endswith('.kotlin_module'):
                            z.extract(entry, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name[:-4], package, out))
    return libs


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def dedup_attrs(match):
    """aapt 1 refuses an attribute named twice in one declare-styleable."""
    seen = set()

    def once(attr):
        name = attr.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'\s*<attr name="([^"]+)"\s*/>', once, match.group(1))


def prepare_res(libs):
    """Library res/ as aapt 1 and API 29's framework read them."""
    dirs = []
    for name, package, out in libs:
        res = os.path.join(out, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        prepared = os.path.join(target, 'aar-res', name)
        if not os.path.exists(prepared + '.prepared'):
            shutil.rmtree(prepared, ignore_errors=True)
            for folder in os.listdir(res):
                if api_level(folder) >= 30:
                    continue
                os.makedirs(os.path.join(prepared, folder))
                for f in os.listdir(os.path.join(res, folder)):
                    src = os.path.join(res, folder, f)
                    dst = os.path.join(prepared, folder, f)
                    if f.endswith('.xml'):
                        text = open(src, encoding='utf-8').read()
                        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                        text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                        if folder.startswith('layout'):
                            text = text.replace('"@id/', '"@+id/')
                        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        text = re.sub(r'(<declare-styleable.*?</declare-styleable>)', dedup_attrs, text, flags=re.S)
                        open(dst, 'w', encoding='utf-8').write(text)
                    else:
                        shutil.copyfile(src, dst)
            open(prepared + '.prepared', 'w').close()
        dirs.append(prepared)
    return dirs


def copy_sources():
    src = os.path.join(base, 'src', 'main', 'java')
    out = os.path.join(target, 'compile-src')
    excluded = set()
    listing = os.path.join(base, 'build', 'compile-excludes.txt')
    for line in open(listing, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            excluded.add(line)
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            rel = os.path.relpath(path, base)
            if rel in excluded:
                continue
            dst = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(path, dst)
            count += 1
    print('compile set: %d files, %d left out (build/compile-excludes.txt)' % (count, len(excluded)))


def run_aapt(libs, res_dirs):
    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, 'resources.ap_')
    packages = [p for p in dict.fromkeys([p for _, p, _ in libs] + OWN_PACKAGES) if p != APP_PACKAGE]
    manifest = os.path.join(target, 'AndroidManifest.xml')
    with open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8') as f:
        text = f.read().replace('${appLinkHost}', link_host)
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(text)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest,
           '-I', FRAMEWORK, '-J', r_dir, '-F', apk,
           '--extra-packages', ':'.join(packages),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    check_library_fields(libs, r_dir)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else ''))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def check_library_fields(libs, r_dir):
    """Every R field that a library's classes read (its R.txt lists them) must be in its R.

    A field that the resources prepared for aapt 1 no longer hold (an API 31 attribute, a
    resource of an older library version) is added to that package's R: a styleable index
    X_android_Y takes the index of X_Y, anything else 0, the id of no resource."""
    for name, package, out in libs:
        rtxt = os.path.join(out, 'R.txt')
        r_java = os.path.join(r_dir, *package.split('.'), 'R.java')
        if not os.path.exists(rtxt) or not os.path.exists(r_java):
            continue
        source = open(r_java, encoding='utf-8').read()
        have = {}
        for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', source, re.S):
            for field in re.finditer(r'public static (?:final )?int(?:\[\])? (\w+)\s*=\s*([^;{]*)', cls.group(2)):
                have[(cls.group(1), field.group(1))] = field.group(2).strip()
        added = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) < 3 or (parts[1], parts[2]) in have or parts[0] != 'int':
                continue
            value = '0'
            m = re.match(r'(\w+)_android_(\w+)$', parts[2])
            if parts[1] == 'styleable' and m and (parts[1], m.group(1) + '_' + m.group(2)) in have:
                value = have[(parts[1], m.group(1) + '_' + m.group(2))]
            added.setdefault(parts[1], []).append('        public static int %s = %s;' % (parts[2], value))
        for kind, lines in added.items():
            head = 'public static final class %s {' % kind
            if head in source:
                source = source.replace(head, head + '\n' + '\n'.join(lines), 1)
            else:
                source = source.rstrip().rstrip('}') + '    ' + head + '\n' + '\n'.join(lines) + '\n    }\n}\n'
        open(r_java, 'w', encoding='utf-8').write(source)


if __name__ == '__main__':
    libs = unpack_aars()
    copy_sources()
    run_aapt(libs, prepare_res(libs))
