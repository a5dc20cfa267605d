// Stand-in for the Telegram Bot API on localhost:8081: sends its arguments as messages, prints answers.
const texts = process.argv.slice(2);
require('http').createServer((req, res) => {
    let body = '';
    req.on('data', data => body += data);
    req.on('end', () => {
        const form = new URLSearchParams(body);
        let result = {};
        if (req.url.endsWith('/getUpdates')) {
            result = texts.map((text, i) => ({update_id: i + 1, message: {chat: {id: 1}, text}}))
                .slice((form.get('offset') || 1) - 1);
        } else if (req.url.endsWith('/sendMessage')) {
            console.log(form.get('text'));
        }
        res.end(JSON.stringify({ok: true, result}));
    });
}).listen(8081);
