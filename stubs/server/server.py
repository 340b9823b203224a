#!/usr/bin/env python3
"""Stub server: a small working replacement of the app's backend for local runs and tests.

It is written from the app's callers (AuthApi, AccountApi, FileApi, RoleApi, AnnouncementApi, the URLs of
ApiEndpoints, the upload and download code and the entity classes of tr.com.sysabex.data.network), not
from any real server. It does the work itself: users and accounts seeded from seed.json, sign-in with a
password on a small SSO page and tokens that later calls must carry, folders and files stored on disk
with their metadata, trash, favourites, labels, versions, search, usage and quota, links and private
shares, roles, permissions and users, and agreement (EULA) acceptance.

Start: python3 stubs/server/server.py --port 8089 [--data DIR] [--seed FILE] [--quiet]
It listens on 127.0.0.1 only (--port 0 takes a free port; the first output line names the address).
Without --data it keeps its data in a new temporary directory; with it, a restart goes on from there.
The app reaches it through its base URL setting (UriProvider, system property app.base.url), e.g.
http://127.0.0.1:8089; the sign-in page that the app opens for SSO is /sso/login on the same address.
Seeded users and passwords are in seed.json. Python 3 standard library only.
"""
import argparse, base64, hashlib, hmac, html, io, json, mimetypes, os, re, secrets, shutil, tempfile, threading
import time, traceback, uuid, zipfile
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlencode, urlsplit

S = {}          # the whole state, saved as DATA/state.json after every change
DATA = None     # data directory; file contents live in DATA/blobs
LOCK = threading.RLock()
ROUTES = []
ROOT_UUID = '00000000-0000-0000-0000-000000000000'
PERM = {'OWNER': 2047, 'EDITOR': 2047 & ~1024, 'VIEWER': 3}   # bit 1 download, bit 1024 share with users
STATUS = {'ME': 'MY_DISK', 'COMPANY': 'SHARED_AREA', 'SHARED_WITH_ME': 'SHARED_WITH_ME', 'TRASH': 'TRASHED'}  # the app's item statuses by disk
DURATION_H = {'ONE_HOUR': 1, 'ONE_DAY': 24, 'ONE_WEEK': 168, 'ONE_MONTH': 720, 'ONE_YEAR': 8760}
OFFICE = ('.doc', '.docx', '.xls', '.xlsx', '.ppt', '.pptx')
CATEGORY = {'word': ('.doc', '.docx', '.odt', '.rtf', '.txt'), 'excel': ('.xls', '.xlsx', '.ods', '.csv'),
            'presentation': ('.ppt', '.pptx', '.odp'),
            'documents': ('.doc', '.docx', '.xls', '.xlsx', '.ppt', '.pptx', '.pdf', '.txt', '.odt', '.ods', '.odp', '.csv')}
NEW_DOC = {'WORD': '.docx', 'CELL': '.xlsx', 'SLIDE': '.pptx'}

class Err(Exception):
    def __init__(self, status, code, msg):
        super().__init__(msg)
        self.status, self.code, self.msg = status, code, msg

class Resp:
    def __init__(self, status=200, body=b'', ctype='application/json', headers=None):
        self.status, self.body, self.ctype, self.headers = status, body, ctype, headers or {}

def fail(status, code, msg):
    raise Err(status, code, msg)

def now():
    return int(time.time() * 1000)

def uid():
    return str(uuid.uuid4())

def seq():
    S['seq'] += 1
    return S['seq']

def route(method, pattern, auth=True):
    rx = re.compile(re.sub(r'\{(\w+)\}', r'(?P<\1>[^/]+)', pattern))

    def deco(fn):
        ROUTES.append((method, rx, fn, auth))
        return fn
    return deco

# ---------------------------------------------------------------- state, blobs and the seed

def save():
    tmp = os.path.join(DATA, 'state.json.tmp')
    with open(tmp, 'w') as f:
        json.dump(S, f)
    os.replace(tmp, os.path.join(DATA, 'state.json'))

def blob_path(b):
    return os.path.join(DATA, 'blobs', b)

def put_blob(data):
    b = uid()
    with open(blob_path(b), 'wb') as f:
        f.write(data)
    return b, len(data), hashlib.md5(data).hexdigest()

def drop_blob(b):
    try:
        os.remove(blob_path(b))
    except OSError:
        pass

def load(seed_file):
    global S
    p = os.path.join(DATA, 'state.json')
    os.makedirs(os.path.join(DATA, 'blobs'), exist_ok=True)
    if os.path.exists(p):
        with open(p) as f:
            S = json.load(f)
        return
    with open(seed_file) as f:
        sd = json.load(f)
    S = {'seq': 1000, 'secret': secrets.token_hex(16), 'company': sd['company'],
         'users': {u['uuid']: dict(u, language='en', photo=None) for u in sd['users']},
         'permissions': sd['permissions'], 'roles': sd['roles'], 'labels': sd['labels'], 'settings': sd['settings'],
         'linkSettings': sd['publicLinkSettings'], 'eula': sd['eula'], 'announcements': sd['announcements'],
         'privacyNotice': sd['privacyNotice'],
         'cities': sd['cities'], 'nodes': {}, 'tokens': {}, 'remember': {}, 'sso': {}, 'uploads': {}, 'tasks': {},
         'seen': {}, 'views': {}, 'invoice': {}, 'brand': {}}
    paths, t0 = {}, now()
    for i, f in enumerate(sd['files']):
        parent, _, name = f['path'].rpartition('/')
        owner = S['users'].get(f['owner'], {'uuid': f['owner'], 'email': 'seed'})
        data = f['text'].encode() if 'text' in f else base64.b64decode(f['base64']) if 'base64' in f else None
        n = new_node(f['owner'], paths.get((f['owner'], parent)), name, f.get('folder', False), owner, data,
                     f.get('type'))
        paths[(f['owner'], f['path'])] = n['uuid']
        # a millisecond apart in the seed's order, so a list by date has the same order every run; daysOld ages one
        n['created'] = n['modified'] = t0 + i - f.get('daysOld', 0) * 86400000
        n['labels'] = f.get('labels', [])
        n['fav'] = [f['owner']] if f.get('favorite') else []
        for sh in f.get('shareWith', []):
            n['acls'].append({'id': seq(), 'type': 'USER', 'identifier': sh['identifier'], 'role': sh['role'],
                              'expires': None, 'inviter': f['owner'], 'date': now()})
    save()

# ---------------------------------------------------------------- users, accounts, tokens

def company():
    return S['company']['uuid']

def user_by(email):
    return next((u for u in S['users'].values() if u['email'].lower() == (email or '').lower()), None)

def full_name(u):
    return (u.get('name', '') + ' ' + u.get('surname', '')).strip()

def contact(uuid_):
    u = S['users'].get(uuid_)
    if not u: return {'type': 'USER', 'identifier': uuid_, 'name': None, 'email': None}
    return {'type': 'USER', 'identifier': uuid_, 'name': full_name(u), 'email': u['email'],
            'phoneNumber': u.get('phoneNumber'), 'username': u['email']}

def operations(u):
    """A user's client operations are the permission names of the roles the user is a subject of."""
    names = {p['uuid']: p['name'] for p in S['permissions']}
    ops = set()
    for r in S['roles']:
        if any(s['type'] == 'USER' and s['identifier'] == u['uuid'] for s in r['subjects']):
            ops.update(names[p] for p in r['permissions'] if p in names)
    return sorted(ops)

def is_admin(u):
    return u.get('admin') or 'COMPANY_SETTINGS' in operations(u)

def need_admin(u):
    if not is_admin(u): fail(403, 403, 'Only company administrators may do this')

def issue_tokens(u, remember):
    tok = secrets.token_urlsafe(24)
    S['tokens'][tok] = {'user': u['uuid'], 'created': now()}
    h = {'X-Auth-Token': tok, 'X-Account-Uuid': u['uuid'], 'X-Account-Status': 'ACTIVE'}
    if remember:
        rm = secrets.token_urlsafe(24)
        S['remember'][rm] = u['uuid']
        h['X-Remember-Me-Token'] = rm
    return h

def login_body(r, u):
    dev = (r.json() or {}).get('deviceInfo') or {}
    return {'deviceInfo': {'uuid': dev.get('uuid'), 'name': dev.get('name'), 'deviceType': dev.get('deviceType'),
                           'createdDate': now(), 'lastAuthenticatedDate': now(), 'lastModifiedDate': now()},
            'latestActivityId': None}

def usage(acc):
    return sum(v['bytes'] for n in S['nodes'].values() if n['acc'] == acc for v in n['versions'])

def file_count(acc):
    return sum(1 for n in S['nodes'].values() if n['acc'] == acc and not n['folder'])

def quota(acc):
    return S['company']['quota'] if acc == company() else S['users'].get(acc, {}).get('quota', 0)

def human(b):
    for unit in ('B', 'KB', 'MB', 'GB', 'TB'):
        if b < 1024 or unit == 'TB': return ('%d %s' if unit == 'B' else '%.1f %s') % (b, unit)
        b /= 1024.0

# ---------------------------------------------------------------- files and folders

def N(u):
    return S['nodes'].get(u)

def cur(n):
    return n['versions'][-1] if n['versions'] else None

def trashed(n):
    while n:
        if n['trashed']: return True
        n = N(n['parent']) if n['parent'] else None
    return False

def live_children(acc, parent):
    return [n for n in S['nodes'].values() if n['acc'] == acc and n['parent'] == parent and not n['trashed']]

def ancestors(n):
    out, p = [], N(n['parent']) if n['parent'] else None
    while p:
        out.insert(0, p)
        p = N(p['parent']) if p['parent'] else None
    return out

def subtree(n):
    out = [n]
    for c in [c for c in S['nodes'].values() if c['parent'] == n['uuid']]:
        out += subtree(c)
    return out

def expired(a):
    return a.get('expires') is not None and a['expires'] < now()

def acl_role(u, n):
    while n:
        for a in n['acls']:
            if a['type'] == 'USER' and a['identifier'] == u['uuid'] and not expired(a): return a['role']
        n = N(n['parent']) if n['parent'] else None
    return None

def role_of(u, n):
    if n['acc'] == u['uuid']: return 'OWNER'
    if n['acc'] == company(): return 'OWNER' if is_admin(u) else 'EDITOR'
    return acl_role(u, n)

def need(u, n, write=False, owner=False, acc=None):
    if not n or (acc and n['acc'] != acc): fail(404, 404, 'File not found')
    r = role_of(u, n)
    if not r or (write and r == 'VIEWER') or (owner and r != 'OWNER'):
        fail(403, 403, 'You have no permission for this file')
    return n

def disk_type(u, n):
    if trashed(n): return 'TRASH'
    return 'ME' if n['acc'] == u['uuid'] else 'COMPANY' if n['acc'] == company() else 'SHARED_WITH_ME'

def check_name(name, folder):
    if not name or not name.strip() or '/' in name or '\\' in name or name.strip() in ('.', '..') or len(name) > 255:
        fail(412, 412, 'Invalid folder name' if folder else 'Invalid file name')

def sibling(acc, parent, name, skip=None):
    return next((c for c in live_children(acc, parent) if c['name'].lower() == name.lower() and c['uuid'] != skip),
                None)

def no_conflict(acc, parent, name, skip=None, code=409):
    if sibling(acc, parent, name, skip):
        fail(400, 5409 if code == 409 else 5407, 'A file or folder with this name already exists')

def free_name(acc, parent, name):
    base, ext = os.path.splitext(name)
    i = 1
    while sibling(acc, parent, name):
        name = '%s (%d)%s' % (base, i, ext)
        i += 1
    return name

def check_quota(acc, extra):
    if usage(acc) + extra > quota(acc): fail(413, 5136, 'Not enough storage space')

def add_version(n, blob, size, md5, ctype, u):
    vid = (n['versions'][-1]['id'] + 1) if n['versions'] else 1
    n['versions'].append({'id': vid, 'blob': blob, 'bytes': size, 'hash': md5, 'type': ctype, 'created': now(),
                          'uploadDate': now(), 'uploadedBy': u['email'], 'keep': False, 'name': None})
    n['modified'], n['modifiedBy'] = now(), u['email']
    st = S['settings']
    limit = max(1, st['fileVersionLimit']) if st['fileVersionsEnabled'] else 1
    old = [v for v in n['versions'][:-1] if not (st['fileVersionsEnabled'] and v['keep'])]
    while len(n['versions']) > limit and old:
        v = old.pop(0)
        n['versions'].remove(v)
        drop_blob(v['blob'])

def new_node(acc, parent, name, folder, u, data=None, ctype=None, node_uuid=None, blob=None):
    n = {'uuid': node_uuid or uid(), 'id': seq(), 'acc': acc, 'name': name, 'folder': folder, 'parent': parent,
         'created': now(), 'modified': now(), 'modifiedBy': u['email'], 'trashed': 0, 'trashedBy': None,
         'versions': [], 'labels': [], 'fav': [], 'acls': [], 'links': []}
    if not folder:
        ctype = ctype or mimetypes.guess_type(name)[0] or 'application/octet-stream'
        add_version(n, *(blob or put_blob(data or b'')), ctype, u)
    S['nodes'][n['uuid']] = n
    return n

def delete_forever(n):
    for m in subtree(n):
        for v in m['versions']: drop_blob(v['blob'])
        S['nodes'].pop(m['uuid'], None)

def copy_node(n, acc, parent, u):
    name = free_name(acc, parent, n['name'])
    if n['folder']:
        c = new_node(acc, parent, name, True, u)
        for ch in live_children(n['acc'], n['uuid']):
            copy_node(ch, acc, c['uuid'], u)
        return c
    v = cur(n)
    b = uid()
    shutil.copyfile(blob_path(v['blob']), blob_path(b))
    return new_node(acc, parent, name, False, u, ctype=v['type'], blob=(b, v['bytes'], v['hash']))

def signed_url(r, blob, filename, ttl=3600):
    exp = int(time.time()) + ttl
    sig = hmac.new(S['secret'].encode(), ('%s:%d' % (blob, exp)).encode(), hashlib.sha256).hexdigest()
    return '%s/api/v3/blobs/%s?%s' % (r.base, blob, urlencode({'temp_url_sig': sig, 'temp_url_expires': exp,
                                                                 'filename': filename}))

def label(lu):
    return next((l for l in S['labels'] if l['uuid'] == lu), None)

def link_json(n, lk):
    return {'aclId': lk['id'], 'accessCount': lk['accessCount'], 'inviter': contact(lk['inviter']),
            'expirationDate': lk['expires'], 'link': lk['link'], 'maxAccessCount': lk['maxAccessCount'],
            'passwordRequired': bool(lk['password']), 'sharingDate': lk['date']}

def info(r, n):
    u, v = r.user, cur(n)
    role = role_of(u, n) or 'VIEWER'
    members = [] if n['acc'] not in S['users'] else [
        {'subject': contact(n['acc']), 'permissions': {'bitmask': PERM['OWNER']}, 'role': 'OWNER'}]
    members += [{'subject': contact(a['identifier']), 'permissions': {'bitmask': PERM.get(a['role'], 3)},
                 'role': a['role']} for a in n['acls'] if not expired(a)]
    links = [link_json(n, lk) for lk in n['links'] if not expired(lk)]
    d = {'uuid': n['uuid'], 'name': n['name'], 'accountUuid': n['acc'], 'permissions': {'bitmask': PERM[role]},
         'id': n['id'], 'bytes': v['bytes'] if v else 0, 'folder': n['folder'],
         'childCount': len(live_children(n['acc'], n['uuid'])) if n['folder'] else 0,
         'compressed': n['name'].lower().endswith('.zip'), 'createdDate': n['created'],
         'lastModifiedDate': n['modified'], 'trashedDate': n['trashed'], 'hash': v['hash'] if v else None,
         'content_type': v['type'] if v else ('application/directory' if n['folder'] else None), 'fileInfoStatus': STATUS[disk_type(u, n)],
         'editableOnline': n['name'].lower().endswith(OFFICE), 'favorite': u['uuid'] in n['fav'],
         'diskType': disk_type(u, n), 'parentFileUuid': n['parent'], 'shared': len(members) > 1 or bool(links),
         'hasPublicLinks': bool(links), 'groupShare': False,
         'sharingDate': max([a['date'] for a in n['acls']] + [0]), 'labels': [l for l in map(label, n['labels']) if l],
         'members': members, 'links': links,
         'tempDownloadURL': signed_url(r, v['blob'] if v else n['uuid'], n['name'] + ('' if v else '.zip'), 6 * 3600)}
    mine = next((a for a in n['acls'] if a['identifier'] == u['uuid']), None)
    if mine and mine['inviter'] in S['users']:
        d['inviterName'], d['inviterUsername'] = full_name(S['users'][mine['inviter']]), S['users'][mine['inviter']]['email']
    if v and (v['type'] or '').startswith('image/'):
        t = signed_url(r, v['blob'], n['name'], 86400)
        d['metadata'] = {'Thumbnail-Small': t, 'Thumbnail-Medium': t, 'Thumbnail-Large': t}
    if v and (v['type'] or '').startswith('video/'):      # the file itself stands as its streamable preview
        d['metadata'] = {'Video-Preview': signed_url(r, v['blob'], n['name'], 6 * 3600)}
    return d

SORT = {'name': lambda d: d['name'].lower(), 'lastModifiedDate': lambda d: d['lastModifiedDate'],
        'createdDate': lambda d: d['createdDate'], 'trashedDate': lambda d: d['trashedDate'],
        'bytes': lambda d: d['bytes'], 'size': lambda d: d['bytes'], 'content_type': lambda d: d['content_type'] or '',
        'contentType': lambda d: d['content_type'] or '', 'sharingDate': lambda d: d['sharingDate']}

def order(items, sort_by, direction, folders_first=True):
    items = sorted(items, key=SORT.get(sort_by or 'name', SORT['name']),
                   reverse=(direction or 'ASC').upper().startswith('DESC'))
    return sorted(items, key=lambda d: not d['folder']) if folders_first else items

def page(items, q):
    p, s = int(q.get('page') or 0), int(q.get('size') or 100)
    return items[p * s:(p + 1) * s]

def uuids(body):
    """Bulk bodies are lists of uuids or of {accountUuid, uuid}; a wrapping object holds such a list."""
    if isinstance(body, dict):
        body = next((v for v in body.values() if isinstance(v, list)), [])
    return [b if isinstance(b, str) else b.get('uuid') or b.get('fileUuid') for b in body or []]

def purge_trash():
    months = S['settings'].get('trashBinDurationInMonths') or 0
    if months:
        limit = now() - months * 30 * 86400000
        for n in [n for n in S['nodes'].values() if n['trashed'] and n['trashed'] < limit]:
            if N(n['uuid']):
                delete_forever(n)

# ---------------------------------------------------------------- sign-in, tokens and the agreement

LOGIN_PAGE = """<!doctype html><html><head><meta name="viewport" content="width=device-width">
<title>Sign in</title></head><body><h2>Sign in (local stub server)</h2><p style="color:#b00">%s</p>
<form method="post" action="/sso/login"><input type="hidden" name="serviceRedirectUrl" value="%s">
<p><input name="email" type="email" placeholder="E-mail" value="%s"></p>
<p><input name="password" type="password" placeholder="Password"></p><p><button>Sign in</button></p></form></body></html>"""

@route('GET', '/sso/login', auth=False)
def sso_page(r):
    return Resp(body=(LOGIN_PAGE % ('', html.escape(r.q.get('serviceRedirectUrl') or 'lifeboxbusiness://sso'), ''))
                .encode(), ctype='text/html; charset=utf-8')

@route('POST', '/sso/login', auth=False)
def sso_login(r):
    """The page the app opens in a custom tab: checks e-mail and password, then sends the browser to the
    app's redirect URL with a one-time SSO token, which the app exchanges at the tokens URL."""
    f = r.form()
    redirect = f.get('serviceRedirectUrl') or 'lifeboxbusiness://sso'
    u = user_by(f.get('email'))
    if not u or not hmac.compare_digest(u['password'].encode(), (f.get('password') or '').encode()):
        if 'json' in r.h.get('Content-Type', ''): fail(401, 30, 'Wrong e-mail or password')
        return Resp(401, (LOGIN_PAGE % ('Wrong e-mail or password', html.escape(redirect),
                                        html.escape(f.get('email') or ''))).encode(), 'text/html; charset=utf-8')
    tok = secrets.token_urlsafe(24)
    S['sso'][tok] = {'user': u['uuid'], 'expires': now() + 300000}
    loc = redirect + ('&' if '?' in redirect else '?') + 'token=' + tok
    return Resp(302, json.dumps({'token': tok, 'redirect': loc}).encode(), headers={'Location': loc})

@route('POST', '/api/v1/business/auth-methods/suite-sso/tokens', auth=False)
def sso_tokens(r):
    b = r.json() or {}
    t = S['sso'].pop(b.get('token') or b.get('ssoToken') or '', None)
    if not t or t['expires'] < now() or t['user'] not in S['users']: fail(401, 30, 'The sign-in token is not valid')
    u = S['users'][t['user']]
    on_device(r, u)
    return Resp(body=json.dumps(login_body(r, u)).encode(), headers=issue_tokens(u, bool(r.q.get('rememberMe'))))

def on_device(r, u):
    """The accounts signed in with a password on a device (its deviceInfo uuid), which it may switch between."""
    dev = S.setdefault('devices', {}).setdefault(((r.json() or {}).get('deviceInfo') or {}).get('uuid') or '', [])
    if u['uuid'] not in dev: dev.append(u['uuid'])
    return dev

@route('POST', '/api/v1/business/auth-methods/suite-sso/sessions', auth=False)
def sso_sessions(r):
    """Renews a session from a still valid auth or remember-me token, or with an e-mail switches to that account
    if it signed in on the same device; an e-mail alone signs nobody in."""
    t = S['tokens'].get(r.h.get('X-Auth-Token') or '')
    uu = t['user'] if t else S['remember'].get(r.h.get('X-Remember-Me-Token') or '')
    if not uu or uu not in S['users']: fail(401, 401, 'Sign in with your password first')
    u = S['users'][uu]
    email = (r.json() or {}).get('email')
    if email:
        u = user_by(email)
        if not u or u['uuid'] not in on_device(r, S['users'][uu]): fail(401, 401, 'Sign in with your password first')
    return Resp(body=json.dumps(login_body(r, u)).encode(), headers=issue_tokens(u, bool(r.q.get('rememberMe'))))

@route('POST', '/api/auth/rememberMe', auth=False)
def remember_me(r):
    uu = S['remember'].get(r.h.get('X-Remember-Me-Token') or '')
    if not uu or uu not in S['users']: fail(401, 401, 'Remember-me token is not valid')
    u = S['users'][uu]
    h = issue_tokens(u, False)
    return Resp(body=json.dumps(login_body(r, u)).encode(), headers=h)

@route('POST', '/api/auth/logout')
def logout(r):
    if str(r.q.get('all')).lower() == 'true':       # every account signed in on this user's devices
        users = {r.user['uuid']}
        for d in S.get('devices', {}).values():
            if r.user['uuid'] in d: users.update(d); d[:] = []
        for k in [k for k, v in S['tokens'].items() if v['user'] in users]: del S['tokens'][k]
        for k in [k for k, v in S['remember'].items() if v in users]: del S['remember'][k]
    S['tokens'].pop(r.h.get('X-Auth-Token'), None)
    S['remember'].pop(r.h.get('X-Remember-Me-Token') or '', None)

@route('GET', '/api/eula/check/{lang}')
def eula_check(r):
    if r.user.get('eulaApproved'): return {'status': 'OK', 'value': str(S['eula']['id'])}
    fail_body = {'status': 'EULA_APPROVE_REQUIRED', 'value': str(S['eula']['id'])}
    return Resp(412, json.dumps(fail_body).encode())

@route('GET', '/api/eula/get/{locale}')
def eula_get(r):
    e = S['eula']
    return {'id': e['id'], 'createDate': e['createDate'], 'locale': r.p['locale'], 'content': e['content']}

# the privacy notice page: the app shows the text of its element of class "policy-content custom-scroll"
@route('GET', '/privacy-notice', auth=False)
def privacy_notice(r):
    return Resp(body=('<html><body><div class="policy-content custom-scroll">%s</div></body></html>'
                      % S['privacyNotice']).encode(), ctype='text/html; charset=utf-8')

@route('POST', '/api/eula/approve')
def eula_approve(r):
    b = r.json() or {}
    if int(b.get('eulaId') or b.get('country') or 0) != S['eula']['id']: fail(400, 400, 'Unknown agreement')
    r.user['eulaApproved'] = True

# ---------------------------------------------------------------- account

def account_info(r, u):
    c = S['company']
    return {'uuid': u['uuid'], 'name': u['name'], 'surname': u['surname'], 'email': u['email'],
            'phoneNumber': u.get('phoneNumber'), 'externalId': u['uuid'], 'language': u.get('language'),
            'profilePhoto': signed_url(r, u['photo'], 'profile', 86400 * 30) if u.get('photo') else None,
            'url': signed_url(r, u['photo'], 'profile', 86400 * 30) if u.get('photo') else None,
            'parentAccountAdmin': bool(is_admin(u)), 'clientOperations': operations(u),
            'isCrmContact': S['settings'].get('crmContactAccountUuid') == u['uuid'], 'userPlatform': 'ANDROID',
            'storageInBytes': u['quota'], 'usageInBytes': usage(u['uuid']), 'unlimitedStorage': False,
            'parentAccountInfo': {'uuid': c['uuid'], 'status': 'ACTIVE', 'name': c['name'], 'taxNo': c.get('taxNo'),
                                  'contact': {'email': c['email'],
                                              'dssCrmContactAccountId': S['settings'].get('crmContactAccountUuid')}}}

@route('POST', '/api/v1/business/accounts/recent/activities/view')
def mark_viewed(r):
    need(r.user, N(r.q.get('fileUuid')), acc=r.q.get('accountUuid'))
    S['views'].setdefault(r.user['uuid'], {})[r.q['fileUuid']] = now()

@route('POST', '/api/v1/business/accounts/recent/activities')
def recent(r):
    b = r.json() or {}
    seen = dict(S['views'].get(r.user['uuid'], {}))
    for n in S['nodes'].values():
        if not n['folder'] and n['versions'] and n['versions'][-1]['uploadedBy'] == r.user['email']:
            seen[n['uuid']] = max(seen.get(n['uuid'], 0), n['modified'])
    out = [N(k) for k, _ in sorted(seen.items(), key=lambda kv: -kv[1])]
    out = [{'businessFileInfo': info(r, n)} for n in out if n and role_of(r.user, n) and not trashed(n)]
    return page(out, b)

@route('PUT', '/api/v1/business/accounts/me/profile-photo')
def put_photo(r):
    if not r.body: fail(400, 400, 'No image')
    if r.user.get('photo'): drop_blob(r.user['photo'])
    r.user['photo'] = put_blob(r.body)[0]
    return account_info(r, r.user)

@route('DELETE', '/api/v1/business/accounts/me/profile-photo')
def delete_photo(r):
    if r.user.get('photo'): drop_blob(r.user['photo'])
    r.user['photo'] = None

@route('GET', '/api/v1/business/accounts/{acc}')
def get_account(r):
    if r.p['acc'] not in (r.user['uuid'], 'me'): fail(403, 403, 'Not your account')
    return account_info(r, r.user)

@route('GET', '/api/v1/business/accounts/{acc}/usage')
def account_usage(r):
    acc = r.p['acc']
    if acc == company():
        accs = [company()] + list(S['users'])
        return {'uuid': acc, 'fileCount': sum(map(file_count, accs)), 'storageInBytes': quota(acc),
                'storage': human(quota(acc)), 'usageInBytes': sum(map(usage, accs)),
                'usage': human(sum(map(usage, accs))), 'totalActiveUserCount': len(S['users'])}
    if acc != r.user['uuid']: fail(403, 403, 'Not your account')
    return {'uuid': acc, 'fileCount': file_count(acc), 'storageInBytes': quota(acc), 'storage': human(quota(acc)),
            'usageInBytes': usage(acc), 'usage': human(usage(acc)), 'totalActiveUserCount': 1}

def user_json(u):
    return {'uuid': u['uuid'], 'email': u['email'], 'name': u['name'], 'surname': u['surname'], 'quota': str(u['quota']),
            'quotaUsed': usage(u['uuid']), 'unlimitedStorage': False,
            'userGroupCount': sum(1 for ro in S['roles'] for s in ro['subjects'] if s['identifier'] == u['uuid'])}

@route('GET', '/api/v1/business/accounts/{acc}/users')
def account_users(r):
    if r.p['acc'] != company(): fail(404, 404, 'Unknown company')
    text = (r.q.get('searchText') or '').lower()
    us = [user_json(u) for u in S['users'].values() if text in (full_name(u) + ' ' + u['email']).lower()]
    key = {'email': 'email', 'surname': 'surname'}.get(r.q.get('sortBy'), 'name')
    us.sort(key=lambda d: (d[key] or '').lower(), reverse=(r.q.get('sortOrder') or '').upper().startswith('DESC'))
    return page(us, r.q)

@route('GET', '/api/v1/business/accounts/{acc}/users/{user}/disk')
def user_disk(r):
    u = S['users'].get(r.p['user'])
    if not u or r.p['acc'] != company(): fail(404, 404, 'Unknown user')
    if u['uuid'] != r.user['uuid']:
        need_admin(r.user)
    return {'type': 'USER', 'uuid': u['uuid'], 'name': u['name'], 'surname': u['surname'], 'email': u['email'],
            'fileCount': file_count(u['uuid']), 'storageInBytes': u['quota'], 'storage': human(u['quota']),
            'usageInBytes': usage(u['uuid']), 'usage': human(usage(u['uuid'])), 'unlimitedStorage': False}

@route('GET', '/api/v1/business/accounts/{acc}/users/{user}/disk/file-versions')
def version_params(r):
    return {'fileVersionsEnabled': S['settings']['fileVersionsEnabled'],
            'fileVersionLimit': S['settings']['fileVersionLimit']}

@route('GET', '/api/v1/business/accounts/{acc}/admin-users')
def admin_users(r):
    return [{'userAccountUuid': u['uuid'], 'email': u['email'], 'name': u['name'], 'surname': u['surname']}
            for u in S['users'].values() if is_admin(u)]

@route('GET', '/api/v1/business/accounts/{acc}/settings')
def get_settings(r):
    st = S['settings']
    return {k: st[k] for k in ('crmContactAccountUuid', 'fileVersionsEnabled', 'fileVersionLimit',
                               'maxFileVersionLimit', 'minFileVersionLimit', 'trashBinDurationInMonths')}

@route('PUT', '/api/v1/business/accounts/{acc}/settings')
def put_settings(r):
    need_admin(r.user)
    b, st = r.json() or {}, S['settings']
    if 'fileVersionLimit' in b and not st['minFileVersionLimit'] <= int(b['fileVersionLimit']) <= st['maxFileVersionLimit']:
        fail(400, 400, 'File version limit out of range')
    if 'trashBinDurationInMonths' in b and not 0 <= int(b['trashBinDurationInMonths']) <= 60:  # 0: never emptied
        fail(400, 400, 'Trash bin duration out of range')
    if 'crmContactAccountUuid' in b and not is_admin(S['users'].get(b['crmContactAccountUuid']) or {}):
        fail(400, 6108, 'The contact must be a company administrator')
    for k in ('fileVersionsEnabled', 'fileVersionLimit', 'trashBinDurationInMonths', 'crmContactAccountUuid'):
        if k in b:
            st[k] = b[k]
    purge_trash()

@route('GET', '/api/features')
def features(r):
    return {'resumableUploadEnabled': False, 'resumableUploadChunkSize': 0,
            'eventNotifier': {'address': r.base, 'transports': ['polling'], 'reconnectionDelay': 1000,   # the files notifier
                              'reconnectionDelayMax': 5000, 'randomizationFactor': 0.5, 'reconnectionAttempts': 100,
                              'timeout': 20000},
            'fileUploadFeature': {'enabled': True, 'tag-based-restriction-enabled': False,
                                  'tags-for-restriction': {'TURKCELLCLASSIFICATION': [], 'Keywords': []}}}

@route('POST', '/api/account/language')
def set_language(r):
    lang = r.body.decode('utf-8', 'replace').strip()
    if 0 < len(lang) <= 8:
        r.user['language'] = lang

@route('PATCH', '/api/account/setting')
def brand(r):
    S['brand'][r.user['uuid']] = (r.json() or {}).get('brandType')

@route('GET', '/api/v1/business/sessions')
def sessions(r):
    # the accounts signed in on a device with this one (those the app can switch to), this one first
    def who(u): return {'name': u['name'], 'surname': u['surname'], 'email': u['email']}
    ids = [r.user['uuid']]
    for d in S.get('devices', {}).values():
        ids += [i for i in (d if r.user['uuid'] in d else []) if i not in ids and i in S['users']]
    return {'activeSession': who(r.user), 'sessions': [who(S['users'][i]) for i in ids]}

@route('GET', '/api/v1/business/public-link-settings')
def get_link_settings(r):
    return S['linkSettings']

@route('POST', '/api/v1/business/public-link-settings')
def post_link_settings(r):
    need_admin(r.user)
    S['linkSettings'].update({k: v for k, v in (r.json() or {}).items() if v is not None})

# billing: the company's plans come from the seed; this stub sells nothing, so no sales agreement is approved
@route('GET', '/api/v1/business/account/subscription/activeSubscriptionList')
def subscriptions(r):
    return S['company'].get('subscriptions', [])

@route('GET', '/api/v1/business/paycell/latestApprovedSalesAgreement')
def sales_agreement(r):
    fail(404, 404, 'No approved sales agreement')

@route('GET', '/api/v1/business/paycell/queryInvoiceInfo')
def invoice(r):
    return {'customerInfo': S['invoice'].get(company()), 'transactionId': uid()}

@route('POST', '/api/v1/business/paycell/createUpdateInvoiceAddress')
def save_invoice(r):
    need_admin(r.user)
    if not r.h.get('X-Paycell-Trxn-Id'): fail(400, 400, 'Transaction id missing')
    S['invoice'][company()] = r.json()

@route('GET', '/api/paycell/getCityList')
def cities(r):
    return {'status': 'OK', 'value': [{'id': i + 1, 'name': c} for i, c in enumerate(S['cities'])]}

# ---------------------------------------------------------------- roles, permissions, subjects

def role_json(ro):
    perms = {p['uuid']: p for p in S['permissions']}
    return {'uuid': ro['uuid'], 'name': ro['name'], 'isDefault': ro['isDefault'],
            'permissions': [perms[p] for p in ro['permissions'] if p in perms]}

def the_role(uuid_):
    ro = next((x for x in S['roles'] if x['uuid'] == uuid_), None)
    if not ro: fail(404, 404, 'Role not found')
    return ro

def subject_ok(s):
    if s.get('type') != 'USER' or s.get('identifier') not in S['users']: fail(400, 400, 'Unknown subject')
    return {'type': 'USER', 'identifier': s['identifier']}

def apply_role(ro, b):
    name = (b.get('name') or '').strip()
    if not name: fail(400, 400, 'Role name missing')
    if any(x['name'].lower() == name.lower() and x is not ro for x in S['roles']):
        fail(409, 5409, 'A role with this name already exists')
    ro['name'] = name
    if b.get('permissions') is not None:
        known = {p['uuid'] for p in S['permissions']}
        ro['permissions'] = [p['permissionUuid'] for p in b['permissions'] if p.get('permissionUuid') in known]
    if b.get('subjects') is not None: ro['subjects'] = [subject_ok(s) for s in b['subjects']]

@route('GET', '/api/v1/business/roles')
def roles(r):
    return [role_json(ro) for ro in S['roles']]

@route('POST', '/api/v1/business/roles')
def create_role(r):
    need_admin(r.user)
    ro = {'uuid': uid(), 'name': '', 'isDefault': False, 'permissions': [], 'subjects': []}
    apply_role(ro, r.json() or {})
    S['roles'].append(ro)
    return role_json(ro)

@route('PUT', '/api/v1/business/roles/{role}')
def update_role(r):
    need_admin(r.user)
    ro = the_role(r.p['role'])
    apply_role(ro, r.json() or {})
    return role_json(ro)

@route('DELETE', '/api/v1/business/roles/{role}')
def delete_role(r):
    need_admin(r.user)
    ro = the_role(r.p['role'])
    if ro['isDefault']: fail(400, 400, 'The default role cannot be deleted')
    if 'p-company-settings' in ro['permissions'] and not [x for x in S['roles'] if x is not ro and
                                                           'p-company-settings' in x['permissions'] and x['subjects']]:
        fail(400, 400, 'The last administrator role cannot be deleted')
    S['roles'].remove(ro)

@route('GET', '/api/v1/business/roles/{role}/subjects')
def role_subjects(r):
    return [dict(contact(s['identifier']), type=s['type']) for s in the_role(r.p['role'])['subjects']]

@route('POST', '/api/v1/business/roles/{role}/subjects')
def add_subject(r):
    need_admin(r.user)
    ro, s = the_role(r.p['role']), subject_ok(r.json() or {})
    if s in ro['subjects']: fail(409, 5409, 'Already in this role')
    ro['subjects'].append(s)

@route('DELETE', '/api/v1/business/roles/{role}/subjects')
def delete_subject(r):
    need_admin(r.user)
    ro = the_role(r.p['role'])
    s = {'type': r.q.get('subjectType') or 'USER', 'identifier': r.q.get('subjectUuid')}
    if s not in ro['subjects']: fail(404, 5155, 'The user is not in this role')
    if 'p-company-settings' in ro['permissions'] and len(ro['subjects']) == 1:
        fail(400, 6106, 'The last administrator cannot be removed')
    ro['subjects'].remove(s)

@route('GET', '/api/v1/business/permissions')
def permissions(r):
    return S['permissions']

@route('GET', '/api/v1/business/suggestions/subjects')
def suggestions(r):
    text = (r.q.get('searchText') or '').lower()
    out = [contact(u['uuid']) for u in S['users'].values()
           if u['uuid'] != r.user['uuid'] and text in (full_name(u) + ' ' + u['email']).lower()]
    return out[:int(r.q.get('size') or 20)]

# ---------------------------------------------------------------- announcements

def announcements(r, typ):
    seen = S['seen'].get(r.user['uuid'], []) if r.user else []
    return [a for a in S['announcements'] if (not typ or a['type'] == typ) and a['id'] not in seen]

@route('GET', '/api/v1/announcement/public/{platform}', auth=False)
def public_announcements(r):
    return announcements(r, r.q.get('announcementType'))

@route('GET', '/api/v1/announcement/{platform}')
def user_announcements(r):
    return announcements(r, r.q.get('announcementType'))

@route('POST', '/api/v1/announcement/{id}/seen')
def announcement_seen(r):
    if not any(str(a['id']) == r.p['id'] for a in S['announcements']): fail(404, 404, 'Unknown announcement')
    S['seen'].setdefault(r.user['uuid'], []).append(int(r.p['id']))

# ---------------------------------------------------------------- labels and favourites

@route('GET', '/api/v1/business/labels')
def labels(r):
    return S['labels']

@route('GET', '/api/v1/business/labels/{label}')
def labelled(r):
    lu = r.p['label']
    out = [info(r, n) for n in S['nodes'].values() if (n['labels'] if lu == 'all' else lu in n['labels'])
           and role_of(r.user, n) and not trashed(n)]
    return page(order(out, r.q.get('sortBy'), r.q.get('sortOrder')), r.q)

@route('POST', '/api/v1/business/labels/_bulk/files')
def change_labels(r):
    b = r.json() or {}
    nodes = [need(r.user, N(i.get('fileUuid')), write=True, acc=i.get('accountUuid')) for i in b.get('items', [])]
    for a in b.get('labels', []):
        if not label(a.get('labelUuid')): fail(400, 400, 'Unknown label')
        for n in nodes:
            if a.get('action') == 'REMOVE' and a['labelUuid'] in n['labels']: n['labels'].remove(a['labelUuid'])
            elif a.get('action') != 'REMOVE' and a['labelUuid'] not in n['labels']: n['labels'].append(a['labelUuid'])

@route('GET', '/api/v1/business/favorite/{acc}')
def favorites(r):
    out = [info(r, n) for n in S['nodes'].values() if r.user['uuid'] in n['fav'] and role_of(r.user, n)
           and not trashed(n)]
    return page(order(out, r.q.get('sortBy'), r.q.get('sortOrder')), r.q)

def fav_nodes(r):
    return [need(r.user, N(u)) for u in uuids(r.json())]

@route('POST', '/api/v1/business/favorite/_bulk')
def add_favorites(r):
    for n in fav_nodes(r):
        if r.user['uuid'] not in n['fav']: n['fav'].append(r.user['uuid'])
        file_event(n, ('FAVORITE', r.user['uuid']))

@route('DELETE', '/api/v1/business/favorite/_bulk')
def remove_favorites(r):
    for n in fav_nodes(r):
        if r.user['uuid'] in n['fav']: n['fav'].remove(r.user['uuid'])
        file_event(n, ('FAVORITE', r.user['uuid']))

# ---------------------------------------------------------------- bulk operations and tasks

def task(op, total, ok, pending=False):
    t = uid()
    S['tasks'][t] = {'op': op, 'total': total, 'ok': ok, 'pending': pending}
    return {'uuid': t, 'pollingIntervalInMs': 500, 'maxPollingRequestCount': 20}

@route('GET', '/api/v1/tasks/{task}')
def task_status(r):
    t = S['tasks'].get(r.p['task'])
    if not t: fail(404, 404, 'Unknown task')
    failed = 0 if t['pending'] else t['total'] - t['ok']
    return {'uuid': r.p['task'], 'taskUuid': r.p['task'],
            'taskStatus': 'RUNNING' if t['pending'] else 'SUCCESS' if not failed else 'FAILED',
            'fileOperationType': t['op'], 'totalAmount': t['total'], 'completedAmount': t['ok'],
            'failedAmount': failed, 'finished': not t['pending'], 'success': not t['pending'] and not failed, 'totalCount': t['total'],
            'successCount': t['ok'], 'failedCount': failed}

def target(r, b):
    acc, parent = b.get('targetAccountUuid') or r.user['uuid'], b.get('targetFolderUuid') or None
    if parent:
        p = need(r.user, N(parent), write=True, acc=acc)
        if not p['folder'] or trashed(p): fail(400, 400, 'Target is not a folder')
    elif acc not in (r.user['uuid'], company()): fail(403, 403, 'You cannot write to this disk')
    return acc, parent

def move_or_copy(r, move):
    b = r.json() or {}
    acc, parent = target(r, b)
    items = b.get('items') or []
    ok = 0
    for it in items:
        n = need(r.user, N(it.get('uuid')), write=move, acc=it.get('accountUuid'))
        if parent and any(a['uuid'] == n['uuid'] for a in ancestors(N(parent)) + [N(parent)]):
            fail(400, 2001 if move else 5608, 'A folder cannot go into itself')   # the codes the move and copy screens read
        if move:
            no_conflict(acc, parent, n['name'], skip=n['uuid'])
            file_event(n)       # leaves its folder
            if acc != n['acc']:
                check_quota(acc, sum(v['bytes'] for m in subtree(n) for v in m['versions']))
                for m in subtree(n):
                    m['acc'] = acc
            n['parent'], n['modified'] = parent, now()
            file_event(n)
        else:
            check_quota(acc, sum(cur(m)['bytes'] for m in subtree(n) if m['versions']))
            file_event(copy_node(n, acc, parent, r.user))
        ok += 1
    t = task('MOVE' if move else 'COPY', len(items), ok)
    task_event(t['uuid'])
    return t

@route('POST', '/api/v3/files/_bulk/move')
def bulk_move(r):
    return move_or_copy(r, True)

@route('POST', '/api/v3/files/_bulk/copy')
def bulk_copy(r):
    return move_or_copy(r, False)

@route('POST', '/api/v3/files/_bulk/trash')
def bulk_trash(r):
    for u in uuids(r.json()):
        n = need(r.user, N(u), write=True)
        n['trashed'], n['trashedBy'] = now(), r.user['uuid']
        file_event(n, ('TRASH', n['acc']))

@route('POST', '/api/v3/files/_bulk/recover')
def bulk_recover(r):
    for u in uuids(r.json()):
        n = need(r.user, N(u), write=True)
        if not n['trashed']: fail(400, 400, 'The file is not in the trash bin')
        n['trashed'] = 0
        if n['parent'] and (not N(n['parent']) or trashed(N(n['parent']))): n['parent'] = None
        n['name'] = free_name(n['acc'], n['parent'], n['name']) if sibling(n['acc'], n['parent'], n['name'],
                                                                             n['uuid']) else n['name']
        file_event(n, ('TRASH', n['acc']))

@route('POST', '/api/v3/files/_bulk/delete')
def bulk_delete(r):
    for u in uuids(r.json()):
        n = need(r.user, N(u), write=True)
        if not trashed(n): fail(400, 400, 'Only files in the trash bin can be deleted')
        delete_forever(file_event(n, ('TRASH', n['acc'])))

@route('POST', '/api/v3/files/_bulk/create-download-url')
def bulk_download(r):
    nodes = [need(r.user, N(u)) for u in uuids(r.json())]
    if len(nodes) == 1 and not nodes[0]['folder']:
        return {'url': signed_url(r, cur(nodes[0])['blob'], nodes[0]['name'])}
    return {'url': zip_url(r, nodes)}

@route('POST', '/api/v3/files/_bulk/thumbnails')
def thumbnails(r):
    out = []
    for req in r.json() or []:
        for u in req.get('fileUuidList') or []:
            n = need(r.user, N(u), acc=req.get('accountUuid'))
            t = None
            if not n['folder'] and (cur(n)['type'] or '').startswith('image/'):
                t = signed_url(r, cur(n)['blob'], n['name'], 86400)
            out.append({'id': n['id'], 'uuid': n['uuid'], 'accountUuid': n['acc'],
                        'thumbnails': {'Thumbnail-Large': t, 'Thumbnail-Medium': t, 'Thumbnail-Small': t}})
    return out

# ---------------------------------------------------------------- downloads (signed URLs, zips) and uploads

def zip_bytes(nodes):
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as z:
        for top in nodes:
            base = ancestors(top)
            for m in subtree(top):
                if trashed(m) and not trashed(top): continue
                rel = '/'.join(a['name'] for a in ancestors(m)[len(base):] + [m])
                if m['folder']:
                    z.writestr(rel + '/', b'')
                else:
                    z.write(blob_path(cur(m)['blob']), rel)
    return buf.getvalue()

def zip_url(r, nodes):
    name = (nodes[0]['name'] if len(nodes) == 1 else 'files') + '.zip'
    for b, exp in [t for t in S.setdefault('zips', []) if t[1] < now()]:    # zips live as long as their URL
        drop_blob(b)
        S['zips'].remove([b, exp])
    b = put_blob(zip_bytes(nodes))[0]
    S['zips'].append([b, now() + 3600000])
    return signed_url(r, b, name)

@route('POST', '/api/filesystem/downloadFilesAsZip')
def download_zip(r):
    nodes = [need(r.user, N(u)) for u in uuids(r.json())]
    if not nodes: fail(400, 400, 'Nothing to download')
    return Resp(body=zip_url(r, nodes).encode(), ctype='text/plain; charset=utf-8')

@route('GET', '/api/v3/blobs/{blob}', auth=False)
def get_blob(r):
    """Signed, expiring URLs handed out for downloads, previews and thumbnails; an expired or forged one
    gets 401, so the app's download interceptor asks for a new one. Range requests resume downloads."""
    try:
        exp = int(r.q.get('temp_url_expires') or 0)
    except ValueError:
        exp = 0
    want = hmac.new(S['secret'].encode(), ('%s:%d' % (r.p['blob'], exp)).encode(), hashlib.sha256).hexdigest()
    if exp < time.time() or not hmac.compare_digest(want, r.q.get('temp_url_sig') or ''):
        fail(401, 401, 'The download link has expired')
    p, n = blob_path(r.p['blob']), N(r.p['blob'])
    if os.path.exists(p):
        with open(p, 'rb') as f:
            data = f.read()
    elif n and n['folder'] and not trashed(n):
        data = zip_bytes([n])       # a folder's own download URL gives it zipped as it is now
    else: fail(404, 404, 'File not found')
    size = len(data)
    name = r.q.get('filename') or 'file'
    h = {'Accept-Ranges': 'bytes', 'ETag': '"%s"' % r.p['blob'],
         'Content-Disposition': "attachment; filename*=UTF-8''" + quote(name)}
    start, end, status = 0, size - 1, 200
    m = re.match(r'bytes=(\d*)-(\d*)$', r.h.get('Range') or '')
    if m and (m.group(1) or m.group(2)):
        start = int(m.group(1)) if m.group(1) else max(0, size - int(m.group(2)))
        end = min(int(m.group(2)), size - 1) if m.group(1) and m.group(2) else size - 1
        if start >= size: return Resp(416, b'', headers={'Content-Range': 'bytes */%d' % size})
        status, h['Content-Range'] = 206, 'bytes %d-%d/%d' % (start, end, size)
    return Resp(status, data[start:end + 1], mimetypes.guess_type(name)[0] or 'application/octet-stream', h)

@route('PUT', '/api/v3/uploads/{upload}')
def upload(r):
    """The upload URL from the create-file call: the body is the file (X-Upload-Type: resumable sends it
    in Content-Range chunks). A file already named so in the folder gets a new version."""
    up = S['uploads'].get(r.p['upload'])
    if not up or up['user'] != r.user['uuid']: fail(404, 404, 'Unknown upload')
    p = blob_path(up['blob'])
    m = re.match(r'bytes (\d+)-(\d+)/(\d+)', r.h.get('Content-Range') or '')
    start, total = (int(m.group(1)), int(m.group(3))) if m else (0, len(r.body))
    with open(p, 'r+b' if os.path.exists(p) else 'wb') as f:
        if not m:
            f.truncate()
        f.seek(start)
        f.write(r.body)
    if m and start + len(r.body) < total:
        return Resp(202, b'', headers={'Range': 'bytes=0-%d' % (start + len(r.body) - 1)})
    with open(p, 'rb') as f:
        data = f.read()
    del S['uploads'][r.p['upload']]
    S['tasks'][up['task']]['pending'] = False     # the upload's task: finished, failed unless stored below
    try:
        check_quota(up['acc'], len(data))
    except Err:
        drop_blob(up['blob'])
        raise
    S['tasks'][up['task']]['ok'] = 1
    n = sibling(up['acc'], up['parent'], up['name'])
    if n and not n['folder']:
        add_version(n, up['blob'], len(data), hashlib.md5(data).hexdigest(), up['type'], r.user)
    else:
        n = new_node(up['acc'], up['parent'], up['name'], False, r.user, ctype=up['type'], node_uuid=up['uuid'],
                     blob=(up['blob'], len(data), hashlib.md5(data).hexdigest()))
    file_event(n)
    return Resp(201, json.dumps(info(r, n)).encode())

# ---------------------------------------------------------------- folders, files, trash

def list_folder(r, acc, parent_uuid, trash=False):
    q = r.q
    if parent_uuid:
        p = need(r.user, N(parent_uuid), acc=acc or None)
        if not p['folder']: fail(400, 400, 'Not a folder')
        kids = [n for n in S['nodes'].values() if n['parent'] == p['uuid'] and (trash or not n['trashed'])]
        crumbs, pname = ancestors(p) + [p], p['name']
    elif trash:
        purge_trash()
        kids = [n for n in S['nodes'].values() if n['trashed'] and n['acc'] in (r.user['uuid'], company())
                and role_of(r.user, n) in ('OWNER', 'EDITOR')
                and not (n['parent'] and N(n['parent']) and trashed(N(n['parent'])))]
        crumbs, pname = [], None
    else:
        if acc not in (r.user['uuid'], company()): fail(403, 403, 'You cannot list this disk')
        kids, crumbs, pname = live_children(acc, None), [], None
    if str(q.get('folderOnly')).lower() == 'true':
        kids = [n for n in kids if n['folder']]
    out = order([info(r, n) for n in kids], q.get('sortBy'), q.get('sortOrder'))
    path = [info(r, a) for a in crumbs]
    if not trash:   # a disk's path starts at its root, which carries the user's permissions on that disk
        disk = p['acc'] if parent_uuid else acc
        role = role_of(r.user, {'acc': disk}) if disk in (r.user['uuid'], company()) else 'VIEWER'
        path.insert(0, {'uuid': ROOT_UUID, 'name': '/', 'accountUuid': disk, 'folder': True,
                        'permissions': {'bitmask': PERM[role]}})
    return {'parentFolderName': pname, 'parentFolderList': path, 'fileList': page(out, q)}

@route('GET', '/api/v3/files/trash')
def trash_list(r):
    return list_folder(r, r.q.get('accountUuid') or None, r.q.get('parentFolderUuid') or None, trash=True)

@route('DELETE', '/api/v3/files/trash')
def empty_trash(r):
    for n in [n for n in S['nodes'].values() if n['trashed'] and n['acc'] in (r.user['uuid'], company())
              and role_of(r.user, n) in ('OWNER', 'EDITOR')]:
        if N(n['uuid']):
            delete_forever(file_event(n, ('TRASH', n['acc'])))

@route('GET', '/api/v3/files/{acc}')
def folder_list(r):
    return list_folder(r, r.p['acc'], r.q.get('parentFolderUuid') or None)

@route('POST', '/api/v3/files/{acc}')
def create_entry(r):
    """Creates a folder, or (file.folder false) prepares an upload and answers with its URL."""
    b, acc = r.json() or {}, r.p['acc']
    f = b.get('file') or {}
    _, parent = target(r, {'targetAccountUuid': acc, 'targetFolderUuid': b.get('parentFolderUuid')})
    name = f.get('name') or b.get('name')
    check_name(name, f.get('folder', True))
    if f.get('folder', True):
        no_conflict(acc, parent, name)
        return info(r, file_event(new_node(acc, parent, name, True, r.user, node_uuid=f.get('uuid') if not N(f.get('uuid') or '') else None)))
    check_quota(acc, int(f.get('sizeInBytes') or 0))
    existing = sibling(acc, parent, name)
    if existing and existing['folder']: fail(409, 5409, 'A folder with this name already exists')
    if existing and f.get('uuid') != existing['uuid']:     # a same-name file not named for a new version
        return {'url': None, 'taskInfo': None, 'existingFileInformation': info(r, existing)}
    up, t = uid(), task('UPLOAD', 1, 0, pending=True)   # the app polls the task until the upload is stored
    S['uploads'][up] = {'user': r.user['uuid'], 'acc': acc, 'parent': parent, 'name': name, 'blob': uid(), 'task': t['uuid'],
                        'type': f.get('mimeType') or mimetypes.guess_type(name)[0] or 'application/octet-stream',
                        'uuid': f.get('uuid') if f.get('uuid') and not N(f['uuid']) else uid()}
    return {'url': '%s/api/v3/uploads/%s' % (r.base, up), 'taskInfo': t,
            'existingFileInformation': info(r, existing) if existing else None}

@route('POST', '/api/v3/files/{acc}/create-new-file')
def create_document(r):
    b, acc = r.json() or {}, r.p['acc']
    _, parent = target(r, {'targetAccountUuid': acc, 'targetFolderUuid': b.get('parentFolderUuid')})
    ext = NEW_DOC.get(b.get('documentType'))
    if not ext: fail(400, 400, 'Unknown document type')
    name = (b.get('fileName') or '').strip()
    check_name(name, False)
    name = name if name.lower().endswith(ext) else name + ext
    no_conflict(acc, parent, name, code=400)
    n = file_event(new_node(acc, parent, name, False, r.user))
    return {'fileUuid': n['uuid'], 'accountUuid': acc}

@route('GET', '/api/v3/files/{acc}/{file}')
def file_info(r):
    return info(r, need(r.user, N(r.p['file']), acc=r.p['acc']))

@route('POST', '/api/v3/files/{acc}/{file}/name')
def rename(r):
    n = need(r.user, N(r.p['file']), write=True, acc=r.p['acc'])
    b = r.json() or {}
    name = b.get('name') or b.get('fileName') or next((v for v in b.values() if isinstance(v, str)), None)
    check_name(name, n['folder'])
    no_conflict(n['acc'], n['parent'], name, skip=n['uuid'])
    n['name'], n['modified'] = name, now()
    file_event(n)

@route('GET', '/api/v3/files/{acc}/{file}/editorHTML')
def editor_html(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    if n['folder']: fail(400, 400, 'A folder has no preview')
    with open(blob_path(cur(n)['blob']), 'rb') as f:
        text = f.read(1 << 20).decode('utf-8', 'replace')
    page_ = '<html><body><h3>%s</h3><pre>%s</pre></body></html>' % (html.escape(n['name']), html.escape(text))
    return Resp(body=page_.encode(), ctype='text/html; charset=utf-8')

@route('GET', '/api/v3/files/{acc}/{file}/size')
def item_size(r):
    # The size in bytes as plain text: a file's current version, or everything live under a folder.
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    total = sum(cur(m)['bytes'] for m in subtree(n) if m['versions'] and not m['trashed'])
    return Resp(body=str(total).encode(), ctype='text/plain')

@route('GET', '/api/v3/files/{acc}/{file}/archive-entries')
def archive_entries(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    try:
        with zipfile.ZipFile(blob_path(cur(n)['blob'])) as z:
            names = z.infolist()
    except (zipfile.BadZipFile, TypeError):
        fail(400, 400, 'Not an archive')
    paths = sorted({i.filename.rstrip('/') for i in names} |
                   {'/'.join(i.filename.rstrip('/').split('/')[:k]) for i in names
                    for k in range(1, len(i.filename.rstrip('/').split('/')))})
    ids = {p: k + 1 for k, p in enumerate(paths)}
    files = {i.filename.rstrip('/'): i for i in names if not i.is_dir()}
    pid = r.q.get('parentFolderId')
    parent = next((p for p, k in ids.items() if str(k) == pid), '') if pid else ''
    out = [{'id': ids[p], 'directory': p not in files, 'name': p.rsplit('/', 1)[-1],
            'bytes': files[p].file_size if p in files else None}
           for p in paths if p.rpartition('/')[0] == parent]
    return {'foundItems': page(out, r.q)}

# versions

def version(n, vid):
    v = next((v for v in n['versions'] if v['id'] == int(vid)), None)
    if not v: fail(404, 404, 'Version not found')
    return v

@route('GET', '/api/v3/files/{acc}/{file}/versions')
def versions(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    vs = [{'id': v['id'], 'createdDate': v['created'], 'uploadDate': v['uploadDate'], 'uuid': n['uuid'],
           'bytes': v['bytes'], 'contentType': v['type'], 'hash': v['hash'], 'uploadedBy': v['uploadedBy'],
           'keep': v['keep'], 'name': v['name']} for v in reversed(n['versions'])]
    f = dict(info(r, n), lastModifiedBy=n.get('modifiedBy'), uploadDate=cur(n)['uploadDate'] if n['versions'] else 0,
             uploadedBy=cur(n)['uploadedBy'] if n['versions'] else None)
    return {'file': f, 'versions': page(vs, r.q)}

@route('DELETE', '/api/v3/files/{acc}/{file}/versions')
def delete_old_versions(r):
    n = need(r.user, N(r.p['file']), write=True, acc=r.p['acc'])
    for v in n['versions'][:-1]: drop_blob(v['blob'])
    n['versions'] = n['versions'][-1:]

@route('POST', '/api/v3/files/{acc}/{file}/versions/{vid}')
def update_version(r):
    n = need(r.user, N(r.p['file']), write=True, acc=r.p['acc'])
    v, b = version(n, r.p['vid']), r.json() or {}
    if b.get('keep') is not None: v['keep'] = bool(b['keep'])
    if b.get('name') is not None: v['name'] = b['name']

@route('DELETE', '/api/v3/files/{acc}/{file}/versions/{vid}')
def delete_version(r):
    n = need(r.user, N(r.p['file']), write=True, acc=r.p['acc'])
    v = version(n, r.p['vid'])
    if v is cur(n): fail(400, 400, 'The current version cannot be deleted')
    n['versions'].remove(v)
    drop_blob(v['blob'])

@route('POST', '/api/v3/files/{acc}/{file}/versions/{vid}/restore')
def restore_version(r):
    n = need(r.user, N(r.p['file']), write=True, acc=r.p['acc'])
    v = version(n, r.p['vid'])
    if v is cur(n): fail(400, 400, 'This is already the current version')
    b = uid()
    shutil.copyfile(blob_path(v['blob']), blob_path(b))
    add_version(n, b, v['bytes'], v['hash'], v['type'], r.user)
    return info(r, n)

@route('POST', '/api/v3/files/{acc}/{file}/versions/{vid}/create-download-url')
def version_download(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    return {'url': signed_url(r, version(n, r.p['vid'])['blob'], n['name'])}

# private shares and links

def share_expiry(duration, expire_date):
    if expire_date:
        try:
            return int(expire_date)
        except ValueError:
            return int(datetime.strptime(expire_date[:19], '%Y-%m-%dT%H:%M:%S').timestamp() * 1000)
    return now() + DURATION_H[duration] * 3600000 if duration in DURATION_H else None

def subject(identifier):
    u = S['users'].get(identifier) or user_by(identifier)
    if not u: fail(400, 400, 'Unknown person: %s' % identifier)
    return u['uuid']

@route('POST', '/api/v1/business/shares')
def share_privately(r):
    b = r.json() or {}
    if not b.get('items') or not b.get('invitees'): fail(400, 400, 'Nothing to share')
    expires = share_expiry(b.get('duration'), b.get('expireDate'))
    for it in b['items']:
        n = need(r.user, N(it.get('uuid')), acc=it.get('accountUuid'))
        if role_of(r.user, n) != 'OWNER' and not PERM[role_of(r.user, n)] & 1024:
            fail(403, 403, 'You cannot share this file')
        for p in b['invitees']:
            who, role = subject(p.get('identifier')), (p.get('role') or 'VIEWER').upper()
            if role not in PERM or who == n['acc']: fail(400, 400, 'Invalid invitee')
            n['acls'] = [a for a in n['acls'] if a['identifier'] != who]
            n['acls'].append({'id': seq(), 'type': 'USER', 'identifier': who, 'role': role, 'expires': expires,
                              'inviter': r.user['uuid'], 'date': now(), 'message': b.get('invitationMessage')})
            file_event(n, ('SHARE', n['acc']), ('SHARE', who))

@route('GET', '/api/v1/business/shares')
def shares(r):
    me = r.user['uuid']
    if r.q.get('sharedWith') == 'me':
        nodes = [n for n in S['nodes'].values() if any(a['identifier'] == me and not expired(a) for a in n['acls'])]
    else:
        nodes = [n for n in S['nodes'].values() if n['acc'] == me and (n['acls'] or n['links'])]
    folders_only = str(r.q.get('folderOnly')).lower() == 'true'
    out = [info(r, n) for n in nodes if not trashed(n) and (n['folder'] or not folders_only)]
    return page(order(out, r.q.get('sortBy') or 'sharingDate', r.q.get('sortOrder')), r.q)

def check_link_password(pw):
    """Refuses a link password with the app's link error codes: 5181 too short, 5182 too long (over 16),
    5180 missing where required or against the other rules."""
    st = S['linkSettings']
    if not pw:
        if st.get('passwordRequired'): fail(400, 5180, 'A password is required')
        return
    if len(pw) < (st.get('minPasswordLength') or 0): fail(400, 5181, 'The password is too short')
    if len(pw) > 16: fail(400, 5182, 'The password is too long')
    bad = (st.get('containsUpperAndLowerCase') and (pw.lower() == pw or pw.upper() == pw)) or \
        (st.get('containsNumberAndLetter') and not (re.search(r'\d', pw) and re.search(r'[^\W\d_]', pw))) or \
        (not st.get('allowSequential', True) and re.search(r'(.)\1\1|012|123|234|345|456|567|678|789|abc', pw.lower()))
    if bad: fail(400, 5180, 'The password does not follow the link password rules')

@route('POST', '/api/v1/business/links')
def create_links(r):
    b = r.json() or {}
    check_link_password(b.get('password'))
    expires = share_expiry(b.get('duration'), b.get('expireDate'))
    if expires is None and not S['linkSettings'].get('allowIndefiniteSharing'):
        fail(400, 400, 'Links must have an end date')
    out = []
    for it in b.get('items') or []:
        n = need(r.user, N(it.get('uuid')), acc=it.get('accountUuid'))
        if role_of(r.user, n) != 'OWNER': fail(403, 403, 'Only the owner can share by link')
        lk = {'id': seq(), 'link': '%s/s/%s' % (r.base, secrets.token_urlsafe(12)), 'inviter': r.user['uuid'],
              'expires': expires, 'date': now(), 'accessCount': 0, 'maxAccessCount': b.get('accessLimitCount'),
              'password': hashlib.sha256((b.get('password') or '').encode()).hexdigest() if b.get('password') else None}
        n['links'].append(lk)
        file_event(n, ('SHARE', n['acc']))
        out.append({'shareLink': lk['link']})
    return {'links': out}

def access_json(n, a):
    return {'id': a['id'], 'subject': contact(a['identifier']), 'permissions': {'bitmask': PERM.get(a['role'], 3)},
            'role': a['role'], 'expirationDate': a['expires'],
            'object': {'name': n['name'], 'type': 'FOLDER' if n['folder'] else 'FILE', 'uuid': n['uuid']}}

@route('GET', '/api/v3/files/{acc}/{file}/acls')
def acls(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    sid = r.q.get('subjectId')
    return [access_json(n, a) for a in n['acls'] if not expired(a) and (not sid or a['identifier'] == sid)]

@route('DELETE', '/api/v3/files/{acc}/{file}/acls')
def remove_acls(r):
    n = need(r.user, N(r.p['file']), acc=r.p['acc'])
    sid = r.q.get('subjectId')
    if sid and sid == r.user['uuid']:
        n['acls'] = [a for a in n['acls'] if a['identifier'] != sid]     # leaving a share
        return
    need(r.user, n, owner=True)
    n['acls'] = [a for a in n['acls'] if sid and a['identifier'] != sid]
    if not sid: n['links'] = []

@route('PUT', '/api/v3/files/{acc}/{file}/acls/{acl}')
def update_acl(r):
    n = need(r.user, N(r.p['file']), owner=True, acc=r.p['acc'])
    a = next((a for a in n['acls'] if str(a['id']) == r.p['acl']), None)
    role = ((r.json() or {}).get('role') or '').upper()
    if not a: fail(404, 404, 'Share not found')
    if role not in ('VIEWER', 'EDITOR'): fail(400, 400, 'Unknown role')
    a['role'] = role

@route('DELETE', '/api/v3/files/{acc}/{file}/acls/{acl}')
def delete_acl(r):
    n = need(r.user, N(r.p['file']), owner=True, acc=r.p['acc'])
    before = len(n['acls']) + len(n['links'])
    n['acls'] = [a for a in n['acls'] if str(a['id']) != r.p['acl']]
    n['links'] = [lk for lk in n['links'] if str(lk['id']) != r.p['acl']]
    if before == len(n['acls']) + len(n['links']): fail(404, 404, 'Share not found')

# search

def parse_date(s):
    try:
        return datetime.strptime(s, '%Y-%m-%dT%H:%M:%S.%f%z').timestamp() * 1000
    except (TypeError, ValueError):
        return None

def category_ok(n, cat):
    if not cat: return True
    if cat == 'folder': return n['folder']
    if n['folder']: return False
    t, name = cur(n)['type'] or '', n['name'].lower()
    return {'photos': t.startswith('image/'), 'videos': t.startswith('video/'),
            'musics': t.startswith('audio/')}.get(cat, name.endswith(CATEGORY.get(cat, ('\0',))))

@route('POST', '/api/v1/business/search/unified')
def search(r):
    b = r.json() or {}
    disks = b.get('diskTypes') or ['ME', 'COMPANY', 'SHARED_WITH_ME']
    text, df, sf = (b.get('text') or '').lower(), b.get('dateFilter') or {}, b.get('sizeFilter') or {}
    start, end = parse_date(df.get('start')), parse_date(df.get('end'))
    out = []
    for n in S['nodes'].values():
        if not role_of(r.user, n) or disk_type(r.user, n) not in disks: continue
        if disk_type(r.user, n) == 'TRASH' and (n['acc'] not in (r.user['uuid'], company())): continue
        size = cur(n)['bytes'] if n['versions'] else 0
        if text and text not in n['name'].lower() or not category_ok(n, b.get('category')): continue
        if start and n['modified'] < start or end and n['modified'] > end: continue
        if sf.get('gt') is not None and size <= sf['gt'] or sf.get('lt') is not None and size >= sf['lt']: continue
        if b.get('labels') and not set(b['labels']) & set(n['labels']): continue
        if b.get('parentFolderUuid') and b['parentFolderUuid'] not in [a['uuid'] for a in ancestors(n)]: continue
        if b.get('accountUuid') and n['acc'] != b['accountUuid']: continue
        out.append(info(r, n))
    sb = b.get('sortBy') or {}
    out = order(out, sb.get('field') or 'name', sb.get('direction'), folders_first=False)
    return {'foundItems': page(out, b), 'foundItemsCount': {'allFiles': len(out)}}

# ---------------------------------------------------------------- the files notifier (Socket.IO 4 over Engine.IO 4)
# The app's FilesNotifier (socket.io-client 2.x) on this port: Engine.IO 4 over HTTP long-polling (the features
# answer names 'polling' as the only transport), Socket.IO 4 packets in it. A socket connects to the namespace
# /FS-{companyUuid} with auth {token}; it joins and leaves rooms with joinRoom/leaveRoom {accountUuid, objectUuid,
# roomType}; changes emit 'fileEvent' to the rooms they touch, a finished move or copy 'taskEvent' to its task room.
# The sockets live in memory only (a restart ends them; the client reconnects).

EIO = {}                            # engine session id -> {'out': packets to send, 'socks': nsp -> {'user', 'rooms'}}
NOTICE = threading.Condition(LOCK)  # a long poll waits on it, releasing LOCK
PING_MS = 25000

def room_key(d):
    d = d if isinstance(d, dict) else {}
    rt = (d.get('roomType') or 'FOLDER').upper()
    if rt == 'TASK': return (rt, d.get('taskUuid'))
    if rt == 'FOLDER': return (rt, d.get('accountUuid'), d.get('objectUuid'))
    return (rt, d.get('accountUuid'))

def sio_send(sess, nsp, typ, data):
    sess['out'].append('4%d%s,%s' % (typ, nsp, json.dumps(data)))
    NOTICE.notify_all()

def emit(rooms, event, data):
    """Sends the event once to every socket in any of the rooms."""
    rooms = set(rooms)
    for sess in EIO.values():
        for nsp, sock in sess['socks'].items():
            if sock['rooms'] & rooms:
                sio_send(sess, nsp, 2, [event, data])

def file_event(n, *rooms):
    """A change of node n (as it stands now): to the rooms of its folder, of n itself and the given ones."""
    emit([('FOLDER', n['acc'], n['parent']), ('FOLDER', n['acc'], n['uuid'])] + list(rooms), 'fileEvent',
         {'accountUuid': n['acc'], 'objectType': 'FOLDER' if n['folder'] else 'FILE', 'objectUuid': n['uuid'],
          'parentFolderUuid': n['parent']})
    return n

def task_event(t_uuid, sess=None, nsp=None):
    t = S['tasks'].get(t_uuid)
    if not t or t['pending']: return
    ev = {'taskUuid': t_uuid, 'taskStatus': 'SUCCESS' if t['ok'] == t['total'] else 'FAILED',
          'fileOperationType': t['op'], 'totalAmount': t['total'], 'completedAmount': t['ok'],
          'failedAmount': t['total'] - t['ok']}
    if sess: sio_send(sess, nsp, 2, ['taskEvent', ev])
    else: emit([('TASK', t_uuid)], 'taskEvent', ev)

def sio_packet(sess, p):
    typ, rest, nsp = p[:1], p[1:], '/'
    if rest.startswith('/'):
        nsp, _, rest = rest.partition(',')
    rest = rest.lstrip('0123456789')        # an ack id, which the app does not ask for
    data = json.loads(rest) if rest else None
    sock = sess['socks'].get(nsp)
    if typ == '0':
        t = S['tokens'].get((data or {}).get('token') or '')
        if nsp != '/FS-' + company(): sio_send(sess, nsp, 4, {'message': 'Invalid namespace'})
        elif not t or t['user'] not in S['users']: sio_send(sess, nsp, 4, {'message': 'Authentication error!'})
        else:
            sess['socks'][nsp] = {'user': t['user'], 'rooms': set()}
            sio_send(sess, nsp, 0, {'sid': uid()})
    elif typ == '1':
        sess['socks'].pop(nsp, None)
    elif typ == '2' and sock and isinstance(data, list) and data:
        key = room_key(data[1] if len(data) > 1 else None)
        if data[0] == 'joinRoom':
            sock['rooms'].add(key)
            if key[0] == 'TASK': task_event(key[1], sess, nsp)    # a task that ended before the join
        elif data[0] == 'leaveRoom':
            sock['rooms'].discard(key)

@route('GET', '/socket.io', auth=False)
def eio_poll(r):
    if r.q.get('EIO') != '4' or r.q.get('transport') != 'polling': fail(400, 3, 'Bad request')
    if 'sid' not in r.q:
        sid = uid()
        EIO[sid] = {'out': [], 'socks': {}}
        return Resp(body=('0' + json.dumps({'sid': sid, 'upgrades': [], 'pingInterval': PING_MS, 'pingTimeout': 20000,
                                            'maxPayload': 1000000})).encode(), ctype='text/plain; charset=UTF-8')
    sess = EIO.get(r.q['sid']) or fail(400, 1, 'Session ID unknown')
    if not sess['out'] and not NOTICE.wait_for(lambda: sess['out'] or r.q['sid'] not in EIO, PING_MS / 1000.0):
        sess['out'].append('2')             # a ping after an idle interval, answered by the client's pong
    out, sess['out'] = sess['out'] or ['6'], []
    return Resp(body='\x1e'.join(out).encode(), ctype='text/plain; charset=UTF-8')

@route('POST', '/socket.io', auth=False)
def eio_send(r):
    sess = EIO.get(r.q.get('sid')) or fail(400, 1, 'Session ID unknown')
    for p in r.body.decode('utf-8').split('\x1e'):
        if p == '1':                        # the client closes the session
            EIO.pop(r.q['sid'], None)
            NOTICE.notify_all()
        elif p.startswith('4'):
            sio_packet(sess, p[1:])
    return Resp(body=b'ok', ctype='text/html')

# ---------------------------------------------------------------- the server

class Req:
    def __init__(self, h, q, p, body, base):
        self.h, self.q, self.p, self.body, self.base, self.user = h, q, p, body, base, None

    def json(self):
        try:
            return json.loads(self.body.decode('utf-8')) if self.body else None
        except ValueError:
            fail(400, 400, 'The body is not JSON')

    def form(self):
        if 'json' in self.h.get('Content-Type', ''): return self.json() or {}
        return {k: v[0] for k, v in parse_qs(self.body.decode('utf-8', 'replace')).items()}

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if not QUIET:
            super().log_message(fmt, *args)

    def read_body(self):
        if 'chunked' in (self.headers.get('Transfer-Encoding') or '').lower():
            out = b''
            while True:
                n = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if not n:
                    while self.rfile.readline() not in (b'\r\n', b'\n', b''):
                        pass
                    return out
                out += self.rfile.read(n)
                self.rfile.readline()
        n = int(self.headers.get('Content-Length') or 0)
        return self.rfile.read(n) if n else b''

    def handle_one(self, method):
        body = self.read_body()
        u = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        path = re.sub('/+', '/', u.path).rstrip('/') or '/'
        try:
            for m, rx, fn, auth in ROUTES:
                mt = rx.fullmatch(path)
                if mt and m == method: break
            else: fail(404, 404, 'No such endpoint: %s %s' % (method, path))
            r = Req(self.headers, q, mt.groupdict(), body, 'http://' + (self.headers.get('Host') or HOST))
            with LOCK:
                if auth or self.headers.get('X-Auth-Token'):
                    t = S['tokens'].get(self.headers.get('X-Auth-Token') or '')
                    r.user = S['users'].get(t['user']) if t else None
                    if auth and not r.user:
                        fail(401, 401, 'Sign in first: the X-Auth-Token header is missing or no longer valid')
                try:
                    res = fn(r)
                finally:        # a change made before an error is kept, as it stays in memory too
                    if method != 'GET' or fn is trash_list:
                        save()
        except Exception as e:      # Err is an answer; anything else is a fault of this stub, told as a 500
            if not isinstance(e, Err):
                traceback.print_exc()
                e = Err(500, 500, 'Internal error: %r' % e)
            res = Resp(e.status, json.dumps({'errorCode': e.code, 'errorMessage': e.msg, 'errorMsg': e.msg,
                                             'url': path}).encode())
        if not isinstance(res, Resp):
            res = Resp(body=b'' if res is None else json.dumps(res).encode())
        self.send_response(res.status)
        if res.body or res.status not in (204, 304):
            self.send_header('Content-Type', res.ctype)
        for k, v in res.headers.items():
            self.send_header(k, v)
        self.send_header('Content-Length', str(len(res.body)))
        self.end_headers()
        if method != 'HEAD':
            self.wfile.write(res.body)


for _m in ('GET', 'POST', 'PUT', 'DELETE', 'PATCH'):
    setattr(Handler, 'do_' + _m, lambda self, m=_m: self.handle_one(m))

QUIET = False
HOST = '127.0.0.1'

def main(argv=None):
    global DATA, QUIET
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description='Local stub of the app backend (see the top of this file).')
    ap.add_argument('--port', type=int, default=int(os.environ.get('STUB_SERVER_PORT', 8089)))
    ap.add_argument('--data', help='data directory (default: a new temporary directory)')
    ap.add_argument('--seed', default=os.path.join(here, 'seed.json'))
    ap.add_argument('--quiet', action='store_true', help='no request log')
    a = ap.parse_args(argv)
    DATA, QUIET = a.data or tempfile.mkdtemp(prefix='stub-server-'), a.quiet
    os.makedirs(DATA, exist_ok=True)
    load(a.seed)
    srv = ThreadingHTTPServer((HOST, a.port), Handler)
    srv.daemon_threads = True
    print('stub server on http://%s:%d  data %s' % (HOST, srv.server_address[1], DATA), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    srv.server_close()

if __name__ == '__main__':
    main()
