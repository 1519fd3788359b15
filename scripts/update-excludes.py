#!/usr/bin/env python3
"""Recomputes the one exclusion list in pom.xml: the files of src/main/java that don't compile yet.

Runs javac over every source (src/main/java, stubs/libs/java, the generated R) with the Maven class
path, drops the files that report errors, and repeats until the rest compiles; then writes the list
between the EXCLUDES markers of pom.xml. Run `mvn -q generate-sources` first.
Usage: scripts/update-excludes.py [--keep-only]   (--keep-only: never add a file, only remove)
"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp_file = os.path.join(tempfile.gettempdir(), 'elleRo-cp.txt')
subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file],
               check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip() + ':target/classes'
m2 = os.path.expanduser('~/.m2/repository/com/github/bumptech/glide/')
glide = m2 + 'compiler/4.12.0/compiler-4.12.0.jar:' + m2 + 'annotations/4.12.0/annotations-4.12.0.jar'

def sources(d):
    out = []
    for dp, _, fs in os.walk(d):
        out += [os.path.join(dp, f) for f in fs if f.endswith('.java')]
    return sorted(out)

main = sources('src/main/java')
fixed = sources('stubs/libs/java') + sources('target/generated-sources/r')
pom = open('pom.xml').read()
m = re.search(r'(<excludes>\n)(.*?)(\s*</excludes>)', pom, re.S)
old = set(re.findall(r'<exclude>(.*?)</exclude>', m.group(2)))
excluded = set()
out = tempfile.mkdtemp()
while True:
    files = [f for f in main if f not in excluded] + fixed
    with open(os.path.join(out, 'files'), 'w') as fh:
        fh.write('\n'.join(files))
    ap = ['-processorpath', glide] if os.path.exists(glide.split(':')[0]) else ['-proc:none']
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', out + '/c',
                        '-s', out + '/g', '-cp', cp] + ap + ['@' + os.path.join(out, 'files')],
                       capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        mm = re.match(r'^(\S+\.java):\d+: error', line)
        if mm:
            bad.add(os.path.relpath(os.path.abspath(mm.group(1)), root))
    if r.returncode == 0:
        break
    newbad = {b for b in bad if b.startswith('src/main/java/')}
    if not newbad:
        sys.stderr.write(r.stderr[-5000:])
        sys.exit('errors outside src/main/java')
    excluded |= newbad
    print('excluding', len(newbad), 'more; total', len(excluded), file=sys.stderr)

rel = sorted(f[len('src/main/java/'):].replace('$$', '??') for f in excluded)  # Maven reads $$ as $
if '--keep-only' in sys.argv:
    rel = sorted(set(rel) & old) if old else rel
body = ''.join('            <exclude>%s</exclude>\n' % f for f in rel)
pom = pom[:m.start(2)] + body.rstrip('\n') + pom[m.end(2):] if body else pom[:m.start(2)] + pom[m.end(2):]
open('pom.xml', 'w').write(pom)
print('excluded:', len(rel), 'of', len(main), '; removed from list:', len(old - set(rel)), file=sys.stderr)
