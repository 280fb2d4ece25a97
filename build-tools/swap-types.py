#!/usr/bin/env python3
"""Gives R.java's attr and anim numbers to the resources aapt 1 packaged.

R.java (made by aapt2) has anims at type 0x7f01 and attrs at 0x7f04, but aapt 1 insists that attr is
the first type (0x7f01). So pin-r-ids.py pins the attrs at 0x7f01xxxx and the anims at 0x7f04xxxx,
each with R.java's entry numbers, and this step swaps the two type ids afterwards: in resources.arsc
(type chunks, type names, every reference, style/attr keys and parents), in every compiled XML file
of the package (attribute resource maps and values), and in the R.java files aapt generated for the
libraries. Usage: swap-types.py resources.ap_ GENERATED_SOURCES_DIR
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x04          # the two type ids of package 0x7f that change places
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t == A:
            return (v & 0xff00ffff) | (B << 16)
        if t == B:
            return (v & 0xff00ffff) | (A << 16)
    return v


def swap_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, swap_id(v))


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def string_pool_strings(buf, off):
    """(offsets of each string's bytes, is_utf8) of the ResStringPool chunk at off."""
    _, hsize, _ = struct.unpack_from('<HHI', buf, off)
    count, _, flags, strings_start, _ = struct.unpack_from('<IIIII', buf, off + 8)
    utf8 = bool(flags & 0x100)
    starts = [struct.unpack_from('<I', buf, off + hsize + 4 * i)[0] for i in range(count)]
    return [off + strings_start + s for s in starts], utf8


def read_pool_string(buf, pos, utf8):
    if utf8:
        n = buf[pos]
        pos += 2 if n & 0x80 else 1                     # utf-16 length
        n = buf[pos]
        if n & 0x80:
            n = ((n & 0x7f) << 8) | buf[pos + 1]
            pos += 1
        return pos + 1, n
    n = struct.unpack_from('<H', buf, pos)[0]
    return pos + 2, n * 2


def fix_arsc(buf):
    _, hsize, _ = struct.unpack_from('<HHI', buf, 0)
    pos = hsize
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:                              # package
            pid = struct.unpack_from('<I', buf, pos + 8)[0]
            if pid == 0x7f:
                fix_package(buf, pos, chsize, csize)
        pos += csize


def fix_package(buf, start, hsize, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    offs, utf8 = string_pool_strings(buf, start + type_strings)
    a, la = read_pool_string(buf, offs[A - 1], utf8)
    b, lb = read_pool_string(buf, offs[B - 1], utf8)
    if la != lb:
        raise SystemExit('type names of %d and %d differ in length' % (A, B))
    buf[a:a + la], buf[b:b + lb] = bytes(buf[b:b + lb]), bytes(buf[a:a + la])
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):                    # type, typeSpec
            tid = buf[pos + 8]
            buf[pos + 8] = B if tid == A else A if tid == B else tid
        if ctype == 0x0201:
            fix_type(buf, pos, chsize)
        pos += csize


def fix_type(buf, start, hsize):
    flags = buf[start + 9]
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    if flags & 0x01:
        raise SystemExit('sparse type chunks are not handled')
    for i in range(count):
        off = struct.unpack_from('<I', buf, start + hsize + 4 * i)[0]
        if off == 0xffffffff:
            continue
        e = start + entries_start + off
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:                              # complex: map entry
            swap_u32(buf, e + 8)                         # parent
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                swap_u32(buf, m)                         # name (attr key)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def fix_xml(buf):
    ctype, hsize, _ = struct.unpack_from('<HHI', buf, 0)
    if ctype != 0x0003:
        return False
    pos = hsize
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:                              # resource map
            for o in range(pos + chsize, pos + csize, 4):
                swap_u32(buf, o)
        elif ctype == 0x0102:                            # start element
            ext = pos + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:                            # cdata
            swap_value(buf, pos + chsize + 4)
        pos += csize
    return True


def fix_r_java(gen_dir):
    pattern = re.compile(r'0x7f0[%d%d]([0-9a-fA-F]{4})' % (A, B))
    for root, _, files in os.walk(gen_dir):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                text = open(path, encoding='utf-8').read()
                new = pattern.sub(lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), text)
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)


def main():
    apk, gen_dir = sys.argv[1], sys.argv[2]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                fix_arsc(data)
            elif info.filename.endswith('.xml'):
                fix_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)
    fix_r_java(gen_dir)


if __name__ == '__main__':
    main()
