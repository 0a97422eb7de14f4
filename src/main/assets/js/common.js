// Served by PostDetailWebViewClient in place of the article page's own common.js; nothing calls into it.
