// Served by PostDetailWebViewClient in place of the article page's own show.js; nothing calls into it.
