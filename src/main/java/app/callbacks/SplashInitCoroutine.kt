package app.callbacks
