#!/usr/bin/env python3
"""Keeps the numbers of the app's hand-written R.java for aapt.

Reads src/main/java/com/bl/painting/R.java and the resource folders given, and writes
<out>/values/public.xml pinning every R field whose resource exists (aapt 1 refuses a public
entry for a resource that is not defined) and <out>/values/ids.xml declaring every R.id.
aapt 1 needs attr to be the first type (0x7f01) while R.java has anims there and attrs at 0x7f04:
attrs are pinned at 0x7f01 and anims at 0x7f04, with R.java's entry numbers, and swap-types.py
swaps the two type ids once aapt has run.
Usage: pin-r-ids.py R.java OUT_RES_DIR RES_DIR [RES_DIR ...]
"""
import os
import re
import sys
from xml.sax.saxutils import quoteattr

FILE_TYPES = {'anim', 'color', 'drawable', 'layout', 'menu', 'mipmap', 'raw', 'xml', 'font'}
SWAPPED = {'anim': 0x04, 'attr': 0x01}


def r_fields(path):
    text = open(path, encoding='utf-8').read()
    fields = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        fields[m.group(1)] = re.findall(r'public static int (\w+) = (\d+);', m.group(2))
    return fields


def defined(res_dirs):
    """{type: {R name: resource name}} of what the resource folders define."""
    found = {}
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            full = os.path.join(res, folder)
            for name in os.listdir(full):
                if kind in FILE_TYPES:
                    base = name.split('.')[0]
                    found.setdefault(kind, {})[base] = base
                elif kind == 'values' and name.endswith('.xml'):
                    text = open(os.path.join(full, name), encoding='utf-8').read()
                    for tag, rname in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', text):
                        kind2 = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                                 'item': None, 'public': None, 'eat-comment': None}.get(tag, tag)
                        if tag == 'item':
                            t = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"'
                                          % (re.escape(rname), re.escape(rname)), text)
                            kind2 = t and (t.group(1) or t.group(2))
                        if kind2:
                            found.setdefault(kind2, {})[rname.replace('.', '_')] = rname
    return found


def main():
    r_java, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
    fields = r_fields(r_java)
    have = defined(res_dirs)
    public, ids = [], []
    for kind, entries in sorted(fields.items()):
        for name, value in entries:
            if kind == 'id':
                ids.append('  <item type="id" name=%s/>' % quoteattr(name))
                public.append('  <public type="id" name=%s id="0x%08x"/>' % (quoteattr(name), int(value)))
            elif name in have.get(kind, {}):
                value = int(value)
                if kind in SWAPPED:
                    value = (value & 0xff00ffff) | (SWAPPED[kind] << 16)
                public.append('  <public type="%s" name=%s id="0x%08x"/>' % (kind, quoteattr(have[kind][name]), value))
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    for file, lines in (('public.xml', public), ('ids.xml', ids)):
        with open(os.path.join(out, 'values', file), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))


if __name__ == '__main__':
    main()
