/**
 * Stand-in for the app's backend (the HTTP API behind TaskManager) and its lock gateway (socket.io).
 * The real services are not available; this one keeps users, SMS codes, likes, orders and feedback in
 * memory, reads the parks from parks.json, and answers the lock gateway's events without commanding
 * any lock. The contract is what TaskManager sends and the screens read; register and reset_password
 * also take the SMS code (identity_number) and refuse a wrong one (403).
 *
 * Every API call is a POST with the form fields token and data (JSON); 200 + JSON on success, an
 * error status + {"error": "..."} otherwise.
 * Start: `npm install && node server.js` (PORT env var, default 3000; listens on 127.0.0.1).
 * Stops on SIGTERM, or when its stdin (a pipe) is closed.
 */
'use strict';

const crypto = require('crypto');
const fs = require('fs');
const http = require('http');
const path = require('path');
const querystring = require('querystring');

const parks = JSON.parse(fs.readFileSync(path.join(__dirname, 'parks.json'), 'utf8')).parks;
const users = [];      // {username, telephone, password, token, liked: [park_id], cancels: [Date]}
const codes = {};      // telephone -> last SMS code sent
const orders = [];     // the order JSON that OrderDetail reads, plus `user` (the owner's telephone)
const feedback = [];   // {telephone, content, time}

function fail(status, message) {
    const err = new Error(message);
    err.status = status;
    throw err;
}

function findPark(id) {
    return parks.find(p => p._id === id) || fail(404, 'unknown park');
}

function findOrder(user, id) {
    return orders.find(o => o.order_id === id && o.user === user.telephone) || fail(404, 'unknown order');
}

// An order holds its space from the reservation until the lock rises again (or it is cancelled).
function holdsSpace(o) {
    return o.is_valid && !o.is_finished && o.park_end_time === '';
}

function heldOrders(park) {
    return orders.filter(o => o.park_id === park._id && holdsSpace(o));
}

function emptyPositions(park) {
    return park.total_positions - (park.occupied_positions || 0) - heldOrders(park).length;
}

function distanceKm(lat1, lng1, lat2, lng2) {
    const rad = Math.PI / 180;
    const a = Math.sin((lat2 - lat1) * rad / 2) ** 2 +
        Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lng2 - lng1) * rad / 2) ** 2;
    return 12742 * Math.asin(Math.sqrt(a));
}

function newCode(telephone) {
    codes[telephone] = String(crypto.randomInt(100000, 1000000));
    return { identity_number: codes[telephone] };
}

function withoutOwner(order) {
    const { user, ...shown } = order;
    return shown;
}

function sameDay(a, b) {
    return a.toDateString() === b.toDateString();
}

// Handlers: (data, user) -> body. `user` is the token's user, checked (401) for the routes in `needsUser`.
const routes = {
    '/user/code': d => {
        if (users.some(u => u.telephone === d.telephone)) fail(409, 'telephone already registered');
        return newCode(d.telephone);
    },
    '/user/code_reset': d => {
        if (!users.some(u => u.telephone === d.telephone)) fail(404, 'unknown telephone');
        return newCode(d.telephone);
    },
    '/user/register': d => {
        if (users.some(u => u.telephone === d.telephone || u.username === d.username)) fail(409, 'already registered');
        if (!d.identity_number || codes[d.telephone] !== d.identity_number) fail(403, 'wrong code');
        const user = { username: d.username, telephone: d.telephone, password: d.password,
            token: crypto.randomBytes(16).toString('hex'), liked: [], cancels: [] };
        users.push(user);
        return { token: user.token };
    },
    '/user/login': d => {
        const user = users.find(u => (u.telephone === d.account || u.username === d.account) && u.password === d.password);
        if (!user) fail(401, 'wrong account or password');
        return { token: user.token, username: user.username, telephone: user.telephone };
    },
    '/user/reset_password': d => {
        const user = users.find(u => u.telephone === d.telephone) || fail(404, 'unknown telephone');
        if (!d.identity_number || codes[d.telephone] !== d.identity_number) fail(403, 'wrong code');
        user.password = d.password;
        return {};
    },
    '/park/list': d => {
        const radius = Math.max(1, 40000 / 2 ** Number(d.zoom));
        return parks.filter(p => distanceKm(d.latitude, d.longitude, p.latitude, p.longitude) <= radius)
            .map(p => ({ _id: p._id, name: p.name, address: p.address, latitude: p.latitude, longitude: p.longitude,
                empty_positions: emptyPositions(p), total_positions: p.total_positions, fee: p.fee }));
    },
    '/park/location': d => {
        const park = findPark(d.park_id);
        return { latitude: park.latitude, longitude: park.longitude };
    },
    '/park/like': (d, user) => {
        findPark(d.park_id);
        if (!user.liked.includes(d.park_id)) user.liked.push(d.park_id);
        return {};
    },
    '/park/unlike': (d, user) => {
        user.liked = user.liked.filter(id => id !== d.park_id);
        return {};
    },
    '/park/liked': (d, user) => user.liked.map(findPark).map(p => ({
        park_id: p._id, name: p.name, location: { latitude: p.latitude, longitude: p.longitude }, city: p.city,
        address: p.address, fee: p.fee, empty_positions: emptyPositions(p), total_positions: p.total_positions,
    })),
    '/order/list': (d, user) => orders.filter(o => o.user === user.telephone).map(withoutOwner),
    '/order/detail': (d, user) => withoutOwner(findOrder(user, d.order_id)),
    '/order/reserve': (d, user) => {
        const park = findPark(d.park_id);
        if (orders.some(o => o.user === user.telephone && o.is_valid && !o.is_finished)) fail(407, 'unfinished order');
        if (user.cancels.filter(t => sameDay(t, new Date())).length >= 3) fail(408, 'three cancellations today');
        if (emptyPositions(park) <= 0) fail(404, 'no free space');
        // the lowest space number that no order holds (spaces taken outside the app come first)
        const held = heldOrders(park).map(o => o.park_space_id);
        let space = (park.occupied_positions || 0) + 1;
        while (held.includes(String(space))) space++;
        const order = {
            user: user.telephone,
            order_id: String(100001 + orders.length),
            glock_id: park._id + '-' + space,
            glock_name: '地锁' + space + '号',
            glock_mac: 'AA:BB:CC:DD:EE:' + space.toString(16).toUpperCase().padStart(2, '0'),
            park_id: park._id,
            park_name: park.name,
            park_space_id: String(space),
            operation_method: park.operation_method,
            order_begin_time: new Date().toISOString(),
            park_begin_time: '',
            park_end_time: '',
            is_valid: true,
            is_finished: false,
            fee: 0,
            alipay_order_id: '',
            wifi_prefix: '',
            wifi_macs: [],
        };
        orders.push(order);
        return { order_id: order.order_id };
    },
    '/order/start': (d, user) => {
        const order = findOrder(user, d.order_id);
        order.park_begin_time = new Date().toISOString();
        return withoutOwner(order);
    },
    '/order/end': (d, user) => {
        const order = findOrder(user, d.order_id);
        const end = new Date();
        const begin = order.park_begin_time ? new Date(order.park_begin_time) : end;
        const hours = Math.max(1, Math.ceil((end - begin) / 3600000));
        order.park_end_time = end.toISOString();
        order.fee = findPark(order.park_id).fee_per_hour * hours;
        order.alipay_order_id = 'ZT' + end.getTime() + order.order_id;
        // No payment endpoint: the order stays valid and unfinished, i.e. awaiting payment.
        return { alipay_order_id: order.alipay_order_id, parking_fee: order.fee };
    },
    '/order/cancel': (d, user) => {
        const order = findOrder(user, d.order_id);
        if (order.park_begin_time !== '') fail(400, 'parking has begun');
        if (order.is_valid) {
            order.is_valid = false;
            user.cancels.push(new Date());
        }
        return {};
    },
    '/feedback': (d, user) => {
        feedback.push({ telephone: user ? user.telephone : '', content: d.content, time: new Date().toISOString() });
        return {};
    },
};
const needsUser = ['/park/like', '/park/unlike', '/park/liked', '/order/list', '/order/detail',
    '/order/reserve', '/order/start', '/order/end', '/order/cancel'];

function send(res, status, body) {
    // The app decodes the body with the declared charset (ISO-8859-1 when none is declared).
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(body));
}

const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', chunk => chunks.push(chunk));
    req.on('end', () => {
        const route = req.method === 'POST' && routes[req.url];
        if (!route) return send(res, 404, { error: 'no such request' });
        try {
            const form = querystring.parse(Buffer.concat(chunks).toString('utf8'));
            let data;
            try {
                data = JSON.parse(form.data || '{}');
            } catch (e) {
                fail(400, 'data is not JSON');
            }
            const user = users.find(u => u.token && u.token === form.token);
            if (!user && needsUser.includes(req.url)) fail(401, 'unknown token');
            send(res, 200, route(data, user));
        } catch (e) {
            if (!e.status) console.error(e);
            send(res, e.status || 500, { error: e.message });
        }
    });
});

// Lock gateway: acknowledges the user and every lift/drop command at once.
const io = require('socket.io')(server);
io.on('connection', socket => {
    socket.on('add_user', () => socket.emit('userAddingResult', { result: 'success' }));
    socket.on('add_message', msg => {
        const command = msg && msg.msg_data && msg.msg_data.data && msg.msg_data.data.command;
        socket.emit('messageAdded', { action: command === 'lift' ? 'up' : 'down', status: '200' });
    });
});

function stop() {
    process.exit(0);
}

process.on('SIGTERM', stop);
// Tests start the server with a pipe on stdin and stop it by closing the pipe. A terminal or
// /dev/null on stdin (an interactive or background start) keeps it running.
if (!fs.fstatSync(0).isCharacterDevice()) {
    process.stdin.on('end', stop);
    process.stdin.resume();
}

server.listen(Number(process.env.PORT || 3000), '127.0.0.1', () => {
    console.log('stub server listening on ' + server.address().port);
});
