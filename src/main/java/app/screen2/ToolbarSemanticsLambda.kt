package app.screen2
